package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

/**
 * Stand-in for TakePhoto (com.jph.takephoto): picks a photo from the camera or the gallery for a
 * {@link TakePhotoActivity}, which gets the result in takeSuccess / takeFail / takeCancel.
 */
public interface TakePhoto {

    /** 拍照，照片写到 outPutUri（裁剪参数只被接收，不做裁剪） */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** 从相册选一张图片（裁剪参数只被接收，不做裁剪） */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** 压缩参数只被接收，不做压缩：压缩路径就是取到的图片文件 */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);
}
