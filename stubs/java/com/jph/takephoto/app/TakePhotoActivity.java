/*
 * Turns a camera or gallery result into a local file for the subclass hooks. In the library, the
 * WithCrop calls crop the image and onEnableCompress compresses it. Here the crop options,
 * take-photo options and compress settings are ignored, and the image is reported uncropped and
 * uncompressed.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for TakePhoto (com.jph.takephoto) TakePhotoActivity: starts the system camera
 * (MediaStore.ACTION_IMAGE_CAPTURE, writing through the FileProvider "&lt;package&gt;.fileprovider") or the
 * system picker (ACTION_GET_CONTENT, image/*), turns the result into a readable file and calls
 * takeSuccess / takeFail / takeCancel, which subclasses override.
 */
public class TakePhotoActivity extends Activity {

    private static final int REQUEST_CAPTURE = 0x7101;
    private static final int REQUEST_GALLERY = 0x7102;
    private static final String KEY_OUT_PUT_URI = "takephoto_out_put_uri";

    private TakePhoto takePhoto;
    /** 拍照时照片写入的位置 */
    private Uri outPutUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                @Override
                public void onPickFromCaptureWithCrop(Uri uri, CropOptions options) {
                    outPutUri = uri;
                    try {
                        Uri target = "file".equals(uri.getScheme()) ? FileProvider.getUriForFile(TakePhotoActivity.this,
                                getPackageName() + ".fileprovider", new File(uri.getPath())) : uri;
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivityForResult(intent, REQUEST_CAPTURE);
                    } catch (RuntimeException e) {
                        takeFail(new TResult(null), "无法打开相机：" + e.getMessage());
                    }
                }

                @Override
                public void onPickFromGalleryWithCrop(Uri uri, CropOptions options) {
                    try {
                        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
                    } catch (ActivityNotFoundException e) {
                        takeFail(new TResult(null), "无法打开相册：" + e.getMessage());
                    }
                }

                @Override
                public void setTakePhotoOptions(TakePhotoOptions options) {
                }

                @Override
                public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
                }
            };
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == RESULT_CANCELED) {
            takeCancel();
            return;
        }
        try {
            File file = resultCode == RESULT_OK
                    ? toFile(requestCode == REQUEST_CAPTURE ? outPutUri : data == null ? null : data.getData()) : null;
            if (file == null || !file.canRead() || file.length() == 0) {
                takeFail(new TResult(null), "没有取到图片");
            } else {
                takeSuccess(new TResult(new TImage(file.getAbsolutePath())));
            }
        } catch (IOException | RuntimeException e) {
            takeFail(new TResult(null), "读取图片失败：" + e.getMessage());
        }
    }

    /** file: 直接用其路径；content: 复制到缓存目录 */
    private File toFile(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getCacheDir(), "takephoto_" + System.currentTimeMillis() + "." + (ext != null ? ext : "jpg"));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
