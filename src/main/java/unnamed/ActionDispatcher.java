/*
 * Works both as a database-helper factory and as a completion callback. create() checks a
 * configuration and builds a PlatformDbOpenHelper on the target Context, while onFinish() switches
 * on kind to run one screen step. The image steps render, crop or scale a bitmap, write it to a
 * timestamped JPEG or a fixed temp.png, and announce it to the media scanner. They then open the
 * next screen or hand the file's Uri back through setResult. Crop and filter saves store the
 * written path in SharedBitmap.path, and crop also leaves its scaled bitmap in
 * SharedBitmap.bitmap. Save errors are printed and never rethrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Crop.CropActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.EffectActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.FilterActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.TextDemo_New.Act_TextEffect;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.My_Creation.MyCreationActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Share.ShareNewActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Beauty;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Beauty_Blur;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Beauty_Eye;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Beauty_Lip;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Beauty_White;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Option;
import com.renletor.beautyplus.selfiecamera.beautycamera.activity.GettingStartActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager.AdCallback;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * Runs one of several screen actions, chosen by the constructor used. Each constructor fixes kind
 * and target, and onFinish() casts target back to that constructor's parameter type. The Context
 * constructor (kind 1) serves create(), and onFinish() sends kinds 1 and 14 to its default branch.
 */
public final class ActionDispatcher implements DbOpenHelper.Factory, AdCallback {
    // Selects which action onFinish() performs; set by the constructor that was used.
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatch fails with ClassCastException at the cast in
     * onFinish().
     */
    public final Object target;

    /**
     * The callback is checked before the name, so a configuration missing both reports the
     * callback. TextUtils.isEmpty rejects a null name and an empty one alike, and neither check
     * touches target.
     */
    @Override
    public DbOpenHelper create(DbOpenHelper.Configuration configuration) {
        // Any constructor whose target is an Activity also passes this cast. A listener target
        // fails with ClassCastException unless its class is itself a Context.
        Context context = (Context)target;
        String name = configuration.name;
        DbOpenHelper.Callback callback = configuration.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        } else if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        } else {
            return new PlatformDbOpenHelper(context, name, callback, true, true);
        }
    }

    @Override
    public void onFinish() {
        // Every case ends in return, so no case falls through into the next.
        switch (kind) {
            case 2: {
                // The cropped bitmap goes straight into the shared static field, and each scaling
                // step below replaces it, so the field ends up holding the final display-sized
                // image.
                CropActivity cropActivity = (CropActivity)target;
                SharedBitmap.bitmap = cropActivity.cropView.getCroppedBitmap();
                // The display's pixel width and height are the box the image must fit into.
                Display display = cropActivity.getWindowManager().getDefaultDisplay();
                int maxWidth = display.getWidth();
                int maxHeight = display.getHeight();

                // For portrait input the height is fitted first and then the width, because
                // shrinking the height can already bring the width within bounds. Example,
                // 3000x4000 on a 1080x1920 display: height 4000>1920 gives width
                // 3000*1920/4000=1440 and height 1920. Then width 1440>1080 gives height
                // 1920*1080/1440=1440, so the result is 1080x1440.
                if (SharedBitmap.bitmap.getHeight() > SharedBitmap.bitmap.getWidth()) {
                    if (SharedBitmap.bitmap.getHeight() > maxHeight) {
                        // Multiplying before dividing keeps the aspect ratio to within one
                        // truncated pixel, since integer division drops the fraction.
                        SharedBitmap.bitmap = Bitmap.createScaledBitmap(SharedBitmap.bitmap, SharedBitmap.bitmap.getWidth() * maxHeight / SharedBitmap.bitmap.getHeight(), maxHeight, false);
                    }

                    if (SharedBitmap.bitmap.getWidth() > maxWidth) {
                        SharedBitmap.bitmap = Bitmap.createScaledBitmap(SharedBitmap.bitmap, maxWidth, SharedBitmap.bitmap.getHeight() * maxWidth / SharedBitmap.bitmap.getWidth(), false);
                    }
                } else {
                    // For landscape or square input the width is fitted first. Example, 4000x3000
                    // on 1080x1920: the width step gives 1080x(3000*1080/4000)=1080x810. Then 810
                    // is not above 1920, so the height step is skipped.
                    if (SharedBitmap.bitmap.getWidth() > maxWidth) {
                        SharedBitmap.bitmap = Bitmap.createScaledBitmap(SharedBitmap.bitmap, maxWidth, SharedBitmap.bitmap.getHeight() * maxWidth / SharedBitmap.bitmap.getWidth(), false);
                    }

                    if (SharedBitmap.bitmap.getHeight() > maxHeight) {
                        SharedBitmap.bitmap = Bitmap.createScaledBitmap(SharedBitmap.bitmap, SharedBitmap.bitmap.getWidth() * maxHeight / SharedBitmap.bitmap.getHeight(), maxHeight, false);
                    }
                }

                // Taken after scaling, so the saved file holds the display-sized image and not the
                // raw crop.
                Bitmap croppedBmp = SharedBitmap.bitmap;
                Log.v("TAG", "saveImageInCache is called");
                // The JPEG itself is written to the StorageDirs directory, which the media-scan
                // broadcast names; this folder appears only in the logged path.
                File sdCard = Environment.getExternalStorageDirectory();
                String root = sdCard.getAbsolutePath();
                File file = new File(root + "/Beauty Plus1");
                file.mkdirs();
                // Names have eight date digits, an underscore and six time digits, then .jpeg. Two
                // saves within the same second therefore share a name, and the second write
                // replaces the first file's contents.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String formattedDate = df.format(new Date());
                String fileName = StringConcat.concat(formattedDate, ".jpeg");
                String directory = StorageDirs.getDirectory(cropActivity, "bichooser");
                File directoryFile = new File(directory, fileName);

                try {
                    // createNewFile returns false without throwing when the file exists, and an
                    // IOException here is only printed. The FileOutputStream below creates or
                    // truncates the file either way.
                    directoryFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                directoryFile.renameTo(directoryFile);
                String path = "file://" + sdCard.getAbsolutePath() + "/" + "Beauty Plus1" + "/" + fileName;
                root = sdCard.getAbsolutePath();
                // Holds the file actually written, not the logged path.
                SharedBitmap.path = directoryFile.getAbsolutePath();
                Log.d("cache uri=", path);

                FileOutputStream out = null;
                try {
                    // Quality 100 is the top JPEG setting. The scan broadcast is sent only when
                    // compress, flush and close all finish without an exception.
                    out = new FileOutputStream(directoryFile);
                    croppedBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // The broadcast carries the written file's own Uri, so the media scanner
                    // indexes exactly that file.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(directoryFile));
                    cropActivity.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // out is null if the stream could not be opened, and closeAfterFailure skips
                    // it in that case.
                    closeAfterFailure(out);
                }

                // This runs whether or not the save succeeded. finish() only schedules this
                // activity's close, so it can still start Act_Beauty afterwards.
                cropActivity.finish();
                cropActivity.startActivity(new Intent(cropActivity, Act_Beauty.class));
                return;
            }
            case 3: {
                EffectActivity effectActivity = (EffectActivity)target;
                // Only closes the screen. Nothing is saved and no result is set.
                effectActivity.finish();
                return;
            }
            case 4: {
                FilterActivity filterActivity = (FilterActivity)target;
                // The layout is drawn into an ARGB_8888 bitmap so untouched areas keep zero alpha.
                // The view must already be laid out, because createBitmap rejects a zero width or
                // height.
                View v = filterActivity.canvasLayout;
                Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bm);
                v.draw(c);
                // The bounds start inverted, with the minimum at the size and the maximum at -1,
                // so the first opaque pixel sets all four. If no pixel is opaque, each maximum
                // stays below its minimum.
                int _xmin = bm.getWidth();
                int _xmax = -1;
                int _ymin = bm.getHeight();
                int _ymax = -1;

                Bitmap result = null;

                // Each pixel is read with getPixel, so the cost grows with width times height. A
                // 1080x1920 layout means about two million calls.
                for(int i = 0; i < bm.getHeight(); ++i) {
                    for(int j = 0; j < bm.getWidth(); ++j) {
                        // Shifting right by 24 moves the alpha byte to the bottom, and the mask
                        // also removes the sign bits the arithmetic shift copies in. For example,
                        // 0x80FF0000 gives 128 and not a negative value.
                        int alpha = bm.getPixel(j, i) >> 24 & 255;
                        if (alpha > 0) {
                            if (j < _xmin) {
                                _xmin = j;
                            }

                            if (j > _xmax) {
                                _xmax = j;
                            }

                            if (i < _ymin) {
                                _ymin = i;
                            }

                            if (i > _ymax) {
                                _ymax = i;
                            }
                        }
                    }
                }

                // The spans are inclusive. Opaque pixels from x=10 to x=19 give a width of
                // 19-10+1=10, and a single opaque pixel gives a 1x1 bitmap.
                if (_xmax >= _xmin && _ymax >= _ymin) {
                    result = Bitmap.createBitmap(bm, _xmin, _ymin, _xmax - _xmin + 1, _ymax - _ymin + 1);
                }

                File sdCard = Environment.getExternalStorageDirectory();
                String root = sdCard.getAbsolutePath();
                // As in the crop case, the file is written under StorageDirs, which the broadcast
                // names; this folder is not used.
                File file = new File(root + "/Beauty Plus");
                file.mkdirs();
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String formattedDate = df.format(new Date());
                String fileName = StringConcat.concat(formattedDate, ".jpeg");
                String directory = StorageDirs.getDirectory(filterActivity, "");
                File directoryFile = new File(directory, fileName);

                try {
                    directoryFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                directoryFile.renameTo(directoryFile);
                String path = "file://" + sdCard.getAbsolutePath() + "/" + "Beauty Plus" + "/" + fileName;
                root = sdCard.getAbsolutePath();
                // Like the crop save, the path is recorded before writing, so it names the file
                // even if the write then fails.
                SharedBitmap.path = directoryFile.getAbsolutePath();

                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(directoryFile);
                    // If result is null because nothing was opaque, this throws
                    // NullPointerException; the catch logs it and the share screen is not opened.
                    result.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(directoryFile));
                    filterActivity.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    closeAfterFailure(out);
                    return;
                }

                // The share screen opens on top and this activity is not finished, unlike the crop
                // step, which finishes before navigating.
                filterActivity.startActivity(new Intent(filterActivity, ShareNewActivity.class));
                return;
            }
            case 5: {
                Act_TextEffect textEffect = (Act_TextEffect)target;
                // Focus and composing text are cleared so the field is no longer being edited when
                // it is checked and drawn.
                textEffect.editText.clearFocus();
                textEffect.editText.clearComposingText();
                // Only a truly empty string is refused. Text made only of spaces counts as
                // non-empty and is rendered.
                if (textEffect.editText.getText().toString().isEmpty()) {
                    textEffect.editText.setError("Please Enter Text");
                } else {
                    // This uses the same opaque-bounds trim as the filter save, applied to the
                    // banner container so the transparent margins around the text are cut away.
                    View v = textEffect.bannerContainer;
                    Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bm);
                    v.draw(c);
                    int _xmin = bm.getWidth();
                    int _xmax = -1;
                    int _ymin = bm.getHeight();
                    int _ymax = -1;

                    Bitmap result = null;

                    for(int i = 0; i < bm.getHeight(); ++i) {
                        for(int j = 0; j < bm.getWidth(); ++j) {
                            int alpha = bm.getPixel(j, i) >> 24 & 255;
                            if (alpha > 0) {
                                if (j < _xmin) {
                                    _xmin = j;
                                }

                                if (j > _xmax) {
                                    _xmax = j;
                                }

                                if (i < _ymin) {
                                    _ymin = i;
                                }

                                if (i > _ymax) {
                                    _ymax = i;
                                }
                            }
                        }
                    }

                    if (_xmax >= _xmin && _ymax >= _ymin) {
                        result = Bitmap.createBitmap(bm, _xmin, _ymin, _xmax - _xmin + 1, _ymax - _ymin + 1);
                    }

                    // Null when no rendered pixel had nonzero alpha.
                    Act_TextEffect.textBitmap = result;
                    // RESULT_OK is sent without a data Intent. The rendered image travels only
                    // through the static textBitmap field.
                    textEffect.setResult(Activity.RESULT_OK);
                    textEffect.finish();
                }

                return;
            }
            case 6: {
                MyCreationActivity creationActivity = (MyCreationActivity)target;
                // Throws NullPointerException if the constructor was given null, before any
                // navigation starts.
                Objects.requireNonNull(creationActivity);
                creationActivity.startActivity(new Intent(creationActivity, Act_Option.class));
                creationActivity.finish();
                return;
            }
            case 7: {
                ShareNewActivity shareActivity = (ShareNewActivity)target;
                Objects.requireNonNull(shareActivity);
                // The application context only supplies the package for the target component. The
                // activity itself starts the screen, so no new-task flag is needed.
                shareActivity.startActivity(new Intent(shareActivity.getApplicationContext(), Act_Option.class));
                shareActivity.finish();
                return;
            }
            case 8: {
                Act_Beauty.FilterClickListener listener = (Act_Beauty.FilterClickListener)target;
                Objects.requireNonNull(listener);
                // The beauty editor's image path is forwarded under the extra key "imagePath". The
                // editor is not finished, so it stays beneath the filter screen.
                Intent intent = new Intent(listener.outer, FilterActivity.class);
                intent.putExtra("imagePath", listener.outer.imagePath);
                listener.outer.startActivity(intent);
                return;
            }
            case 9: {
                Act_Beauty_Blur.SaveClickListener listener = (Act_Beauty_Blur.SaveClickListener)target;
                // Both panels are hidden first, whether or not a save follows.
                listener.outer.topPanel.setVisibility(View.GONE);
                listener.outer.bottomPanel.setVisibility(View.GONE);
                if (listener.outer.modified) {
                    // The merged bitmap takes the canvas view's size. The image view's bitmap is
                    // drawn first and the overlay on top, both at the origin, so anything larger
                    // than the canvas is clipped.
                    Bitmap merged = Bitmap.createBitmap(listener.outer.canvasView.getWidth(), listener.outer.canvasView.getHeight(), Bitmap.Config.ARGB_8888);
                    // This cast assumes the image view holds a BitmapDrawable. Any other drawable
                    // throws ClassCastException here.
                    Bitmap drawableBitmap = ((BitmapDrawable) listener.outer.imageView.getDrawable()).getBitmap();
                    Canvas combinedCanvas = new Canvas();
                    combinedCanvas.setBitmap(merged);
                    combinedCanvas.drawBitmap(drawableBitmap, 0.0F, 0.0F, null);
                    combinedCanvas.drawBitmap(listener.outer.overlayBitmap, 0.0F, 0.0F, null);
                    // After this the overlay field holds the flattened image and not just the
                    // overlay, so the merge is not meant to be repeated on it.
                    listener.outer.overlayBitmap = merged;
                    Act_Beauty_Blur blur = listener.outer;
                    Bitmap mergedBitmap = blur.overlayBitmap;
                    String cacheDirPath = CachePaths.cacheDir;
                    File cacheDir = new File(cacheDirPath);
                    cacheDir.mkdirs();
                    // Every blur save writes the same temp.png name inside CachePaths.cacheDir,
                    // replacing the previous save.
                    blur.tempPath = BuilderJoin.join(BuilderStart.of(cacheDirPath), File.separator, "temp.png");
                    File _file = new File(listener.outer.tempPath);
                    // The old file is deleted and an empty one created, so an earlier result
                    // cannot survive a failed write unchanged. Creation errors are only printed.
                    if (_file.exists()) {
                        _file.delete();

                        try {
                            _file.createNewFile();
                        } catch (Exception fileExc) {
                            fileExc.printStackTrace();
                        }
                    } else {
                        try {
                            _file.createNewFile();
                        } catch (Exception fileExc) {
                            fileExc.printStackTrace();
                        }
                    }

                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(_file));
                        // PNG is lossless, so Android ignores the quality argument for this
                        // format.
                        mergedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        bos.flush();
                        bos.close();
                        // scanFile runs in the background and reports to the activity's
                        // ScanListener. The result below is set without waiting for that report.
                        MediaScannerConnection.scanFile(listener.outer, new String[]{_file.toString()}, null, listener.outer.new ScanListener());
                    } catch (Exception e) {
                        e.printStackTrace();
                        closeAfterFailure(bos);
                    }
                }

                // When modified, the file just written is returned with resultCode. Otherwise
                // whatever file already exists at tempPath is returned with RESULT_CANCELED.
                File outputFile = new File(listener.outer.tempPath);
                if (outputFile.exists()) {
                    Uri outputFileUri = Uri.fromFile(outputFile);
                    Intent resultIntent = new Intent();
                    resultIntent.setData(outputFileUri);
                    if (listener.outer.modified) {
                        listener.outer.setResult(listener.outer.resultCode, resultIntent);
                    } else {
                        listener.outer.setResult(Activity.RESULT_CANCELED, resultIntent);
                    }

                    // Clearing modified means a later save with no new strokes takes the
                    // RESULT_CANCELED branch.
                    listener.outer.modified = false;
                    listener.outer.finish();
                }

                return;
            }
            case 10: {
                Act_Beauty_Eye eyeActivity = (Act_Beauty_Eye)target;
                eyeActivity.strengthBar.setMax(eyeActivity.maxProgress);
                // Returns RESULT_OK whether or not anything changed, unlike the blur and
                // whitening saves.
                eyeActivity.imagePath = eyeActivity.editorView.getImagePath();
                Intent respIntent = new Intent();
                // The editor's path is wrapped as a file Uri. A null path would throw
                // NullPointerException in the File constructor before any result is set.
                respIntent.setData(Uri.fromFile(new File(eyeActivity.imagePath)));
                eyeActivity.setResult(Activity.RESULT_OK, respIntent);
                eyeActivity.finish();
                return;
            }
            case 11: {
                Act_Beauty_Lip.SaveClickListener listener = (Act_Beauty_Lip.SaveClickListener)target;
                // The brush's bitmap is written by save(), and its path is returned with
                // resultCode: RESULT_OK after a stroke, RESULT_CANCELED otherwise.
                String savedPath = listener.outer.saver.save();
                Intent respIntent = new Intent();
                respIntent.setData(Uri.fromFile(new File(savedPath)));
                listener.outer.setResult(listener.outer.resultCode, respIntent);
                listener.outer.finish();
                return;
            }
            case 12: {
                Act_Beauty_White.AdClickListener listener = (Act_Beauty_White.AdClickListener)target;
                if (listener.outer.touched) {
                    // This repeats the blur merge, but the size comes from sourceBitmap instead of
                    // the canvas view.
                    Bitmap merged = Bitmap.createBitmap(listener.outer.sourceBitmap.getWidth(), listener.outer.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Bitmap drawableBitmap = ((BitmapDrawable) listener.outer.originalView.getDrawable()).getBitmap();
                    Canvas combinedCanvas = new Canvas();
                    combinedCanvas.setBitmap(merged);
                    combinedCanvas.drawBitmap(drawableBitmap, 0.0F, 0.0F, null);
                    combinedCanvas.drawBitmap(listener.outer.maskBitmap, 0.0F, 0.0F, null);
                    listener.outer.maskBitmap = merged;
                    Act_Beauty_White white = listener.outer;
                    Bitmap mergedBitmap = white.maskBitmap;
                    String cacheDirPath = CachePaths.cacheDir;
                    File cacheDir = new File(cacheDirPath);
                    cacheDir.mkdirs();
                    // This builds the same cache-directory temp.png path as the blur save, so blur
                    // and whitening saves overwrite each other's file.
                    white.imagePath = BuilderJoin.join(new StringBuilder().append(String.valueOf(cacheDirPath)), File.separator, "temp.png");
                    white.imageFile = new File(white.imagePath);
                    // The file is deleted and recreated empty before writing, as in the blur save.
                    // Creation errors are only printed.
                    if (listener.outer.imageFile.exists()) {
                        listener.outer.imageFile.delete();

                        try {
                            listener.outer.imageFile.createNewFile();
                        } catch (IOException fileExc) {
                            fileExc.printStackTrace();
                        }
                    } else {
                        try {
                            listener.outer.imageFile.createNewFile();
                        } catch (IOException fileExc) {
                            fileExc.printStackTrace();
                        }
                    }

                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(listener.outer.imageFile));
                        mergedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        bos.flush();
                        bos.close();
                        // The scan reports to the whitening activity's own ScanListener. The
                        // result is set below without waiting for it.
                        MediaScannerConnection.scanFile(listener.outer, new String[]{listener.outer.imageFile.toString()}, null, listener.outer.new ScanListener());
                    } catch (Exception e) {
                        e.printStackTrace();
                        closeAfterFailure(bos);
                    }
                }

                File outputFile = new File(listener.outer.imagePath);
                if (outputFile.exists()) {
                    Uri outputFileUri = Uri.fromFile(outputFile);
                    Intent resultIntent = new Intent();
                    resultIntent.setData(outputFileUri);
                    if (listener.outer.touched) {
                        // maxSize serves as the result code when touched; RESULT_CANCELED otherwise.
                        listener.outer.setResult(listener.outer.maxSize, resultIntent);
                    } else {
                        listener.outer.setResult(Activity.RESULT_CANCELED, resultIntent);
                    }

                    // Clearing touched sends a later save without new touches to the
                    // RESULT_CANCELED branch.
                    listener.outer.touched =false;
                    listener.outer.finish();
                }

                return;
            }
            case 13: {
                Act_Option optionActivity = (Act_Option)target;
                Objects.requireNonNull(optionActivity);
                // Opens MyCreationActivity and, unlike the other navigation steps, leaves this
                // screen open beneath it.
                optionActivity.startActivity(new Intent(optionActivity, MyCreationActivity.class));
                return;
            }
            default: {
                GettingStartActivity.StartClickListener listener = (GettingStartActivity.StartClickListener)target;
                // Any kind without its own case lands here, so the target must be a
                // StartClickListener or this cast throws.
                listener.outer.startActivity(new Intent(listener.outer, Act_Option.class));
                listener.outer.finish();
                return;
            }
        }
    }

    // Closes a save's stream that a failed write left open.
    private static void closeAfterFailure(Closeable stream) {
        // stream is null when opening the file failed before assignment. Errors while closing are
        // printed, not rethrown.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pairs with create(); onFinish() has no case of its own for kind 1.
     */
    public ActionDispatcher(Context context) {
        kind = 1;
        target = context;
    }

    /**
     * Each constructor sets a distinct kind, and overload resolution chooses it from the
     * argument's static type. A CropActivity passed through a Context variable therefore gets kind
     * 1, not kind 2.
     */
    public ActionDispatcher(CropActivity activity) {
        kind = 2;
        target = activity;
    }

    public ActionDispatcher(EffectActivity activity) {
        kind = 3;
        target = activity;
    }

    public ActionDispatcher(FilterActivity activity) {
        kind = 4;
        target = activity;
    }

    public ActionDispatcher(Act_TextEffect activity) {
        kind = 5;
        target = activity;
    }

    public ActionDispatcher(MyCreationActivity activity) {
        kind = 6;
        target = activity;
    }

    public ActionDispatcher(ShareNewActivity activity) {
        kind = 7;
        target = activity;
    }

    public ActionDispatcher(Act_Beauty.FilterClickListener listener) {
        kind = 8;
        target = listener;
    }

    public ActionDispatcher(Act_Beauty_Blur.SaveClickListener listener) {
        kind = 9;
        target = listener;
    }

    public ActionDispatcher(Act_Beauty_Eye activity) {
        kind = 10;
        target = activity;
    }

    public ActionDispatcher(Act_Beauty_Lip.SaveClickListener listener) {
        kind = 11;
        target = listener;
    }

    public ActionDispatcher(Act_Beauty_White.AdClickListener listener) {
        kind = 12;
        target = listener;
    }

    public ActionDispatcher(Act_Option activity) {
        kind = 13;
        target = activity;
    }

    public ActionDispatcher(GettingStartActivity.StartClickListener listener) {
        kind = 14;
        target = listener;
    }
}
