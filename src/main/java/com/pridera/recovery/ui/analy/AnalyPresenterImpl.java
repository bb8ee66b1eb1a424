package com.pridera.recovery.ui.analy;

import app.recovery.core.data.AudioRepository;

public final class AnalyPresenterImpl implements AnalyPresenter {

    private final AnalyView view;

    private final AudioRepository audioRepository;

    public AnalyPresenterImpl(AnalyView view, AudioRepository audioRepository) {
        this.view = view;
        this.audioRepository = audioRepository;
    }

    @Override
    public void loadItems() {
        view.showProgress();
        audioRepository.loadImages(items -> {
            view.dismissProgress();
            view.showItems(items);
        });
    }
}
