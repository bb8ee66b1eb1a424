package app.image

import app.log.AppLog
import java.io.File
import java.io.FileInputStream

/**
 * File 이미지 여부 판단 객체
 * 확장자로 먼저 확인하고, 필요하면 파일 시그니처도 확인
 */
sealed class ImageChecker {

    object Default : ImageChecker()

    private val bufferSize = 4096
    private val minBytes = 8

    private val pngSignature = arrayOf<Int?>(0x89, 0x50, 0x4E)
    private val jpgSignature = arrayOf<Int?>(0xFF, 0xD8, 0xFF)
    private val cacheSignature = arrayOf<Int?>(0x52, 0x49, 0x46)

    // 이미지로 보는 파일 확장자
    private val extensions = arrayOf("jpg", "png", "gif", "jpeg", "tif", "tiff", "bmp", "gif", "webp", "raw")

    // 이미지 고유 시그니처 확인용
    private val signatures: HashMap<String, Array<Int?>> = hashMapOf(Pair("PNG", pngSignature), Pair("JPG", jpgSignature), Pair("CACHE", cacheSignature))


    companion object {

        fun logTag(target: Any): String {
            var tag = target.javaClass.simpleName
            // Tags longer than 23 characters are cut to 23.
            val max = 23
            if (tag.length > max) {
                tag = tag.substring(0, max)
            }
            return tag
        }
    }

    /**
     * 파일 앞 4096 바이트 읽어서 이미지 시그니처 여부 확인
     */
    private fun hasImageSignature(file: File): Boolean {
        var readCount: Int
        val buffer = ByteArray(bufferSize)

            FileInputStream(file).use {

                readCount = it.read(buffer, 0, bufferSize)
                var tmpReadCount = readCount
                // Keeps reading until at least minBytes are buffered or a read returns nothing
                // more.
                while (readCount < minBytes && tmpReadCount > 0) {
                    tmpReadCount = it.read(buffer, readCount, bufferSize - readCount)
                    readCount += tmpReadCount
                }
            }

        // 미디어 -> 이미지 시그니처 여기서 확인
        for (key in signatures.keys) {
            if (matchesSignature(file, signatures[key], buffer, readCount)) {
                return true
            }
        }
        return false
    }

    /**
     * 파일명 첫 . 이후 문자열(확장자) 추출
     */
    private fun extensionOf(name: String): String {
        // Takes everything after the first dot, so "a.b.png" yields "b.png" and misses the list; a
        // name without a dot yields the whole name. Matching is case-sensitive.
        return name.substring(name.indexOf(".") + 1, name.length)
    }

    /**
     * 선언한 이미지 헤더 시그니처와 현재 파일의 시그니처 매칭 여부
     */
    private fun matchesSignature(file: File, signature: Array<Int?>?, buffer: ByteArray, readCount: Int): Boolean {
        // A file shorter than the signature, including an empty one, never matches.
        if (readCount < signature!!.size) return false
        for (index in signature.indices) {
            // A null entry matches any byte.
            if (signature[index] != null) {
                AppLog.Logger.log(logTag(this), "file = ${file.absolutePath} buffer and = ${buffer[index].toInt() and 0xFF}")
                // Bytes are signed, so 0x89 reads as -119; masking with 0xFF gives 0..255 to
                // compare with the signature.
                if (signature[index] != buffer[index].toInt() and 0xFF) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 정의한 이미지 확장자 포함여부만으로 이미지명 분리
     * GIF의 경우 이미지로 분류
     */
    fun hasImageExtension(file: File): Boolean {
        val extension = extensionOf(file.name)
        return extensions.contains(extension)
    }

    /**
     * 확장자로 이미지가 아니면 파일 시그니처로 확인
     * .으로 시작하지 않고 .으로 끝나는 파일명은 이미지가 아닌 것으로 처리
     */
    fun isImage(file: File): Boolean {
        if (hasImageExtension(file)) return true
        // A name like "photo." has an empty extension and is rejected without reading the file.
        if (!file.name.startsWith(".") && file.name.endsWith(".")) {
            return false
        }
        AppLog.Logger.log(logTag(this), "file = ${file.name}, 파일명 확장자 없음")
        return hasImageSignature(file)
    }
}
