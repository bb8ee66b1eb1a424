/*
 * Copies the shown image into the save folder under a timestamp name on an I/O thread, asks
 * FileManager to scan the copy, and reports the outcome to the view on the main thread. Each
 * save's subscription is held in a composite, so dispose can drop results still pending.
 */
package com.pridera.recovery.ui.detail;

import android.text.format.DateFormat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import app.core.common.log.AppLog;
import app.core.common.util.FileManager;
import app.core.common.util.TagUtil;

public final class DetailPresenterImpl implements DetailPresenter {

    public DetailPresenterImpl(DetailActivity activity, DetailView view) {
        this.view = view;

    }

    @Override
    public void savePicture(final String imagePath) {
        // The progress dialog is shown before work starts and is dismissed on both success and
        // failure.
        this.view.showMessage("Saving...");
        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(ObservableEmitter<String> emitter) throws IOException {
                FileManager fileManager = FileManager.instance;
                // Names have one-second resolution (yyMMdd_HHmmss plus .jpg), so two saves in the
                // same second get the same path.
                File outFile = new File(fileManager.getSaveFolder() + '/' + DateFormat.format("yyMMdd_HHmmss", new Date()) + ".jpg");
                AppLog.instance.debug(TagUtil.instance.getTag(DetailPresenterImpl.this), "원본 = " + imagePath + ", 사본 = " + outFile);
                // An IOException here ends the stream with an error that goes to the error
                // consumer. The scan and onNext are then skipped.
                fileManager.copyFile(new File(imagePath), outFile);
                fileManager.scanFile(outFile.toString());
                // showSaved receives the folder that holds the copy.
                emitter.onNext(outFile.getParent());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String savedFolderPath) {
                // Runs on the main thread because of observeOn. showSaved comes before
                // dismissDialog.
                DetailPresenterImpl.this.getView().showSaved(savedFolderPath);
                DetailPresenterImpl.this.getView().dismissDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // Errors are logged, and the user is told that the save failed.
                AppLog.instance.error(TagUtil.instance.getTag(DetailPresenterImpl.this), throwable);
                DetailPresenterImpl.this.getView().dismissDialog();
                DetailPresenterImpl.this.getView().showSaveFailed();
            }
        }));
    }

    @Override
    public void dispose() {
        // clear disposes the held subscriptions but keeps the composite usable for later saves.
        disposables.clear();
    }

    public final DetailView getView() {
        return view;
    }

    private DetailView view;

    // Saves still running; cleared when the screen is destroyed, so none calls back a gone view.
    private final CompositeDisposable disposables = new CompositeDisposable();
}
