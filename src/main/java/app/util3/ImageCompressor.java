/*
 * Reads an image file's EXIF orientation, decodes it downsampled toward roughly 480x800, rotates
 * it upright and writes it as a new JPEG in the app's image directory. The work runs in a fixed
 * order: a bounds-only decode picks the sample size, a full decode loads the pixels, and a rotated
 * copy replaces the decoded bitmap before it is saved.
 */
package app.util3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import paths.AppPaths;

import com.garretro.hm.hmyouzhu.HMApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    /**
     * Returns the path of a new file in the image dir, named by the current millis, or null if the
     * image cannot be decoded. The path comes back even if the write fails.
     */
    public static String compressImage(String imagePath) {

        // Stays 0 when EXIF cannot be read or reports any orientation other than the three
        // rotations, so the later postRotate(0) leaves the image unchanged.
        int digree = 0;
        ExifInterface exif = null;
        Bitmap bitmap = null;
        try {
            // 读取图片文件
            exif = new ExifInterface(imagePath);
        } catch (IOException e){
            exif = null;
        }
        if (exif!=null){
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }
        }

        BitmapFactory.Options op = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns
        // null, so no pixel memory is spent before the sample size is known.
        op.inJustDecodeBounds = true;//只读边,app内存不够
        bitmap = BitmapFactory.decodeFile(imagePath,op); //只读边,不读内容
        int height = op.outHeight;
        int width = op.outWidth;
        int thresholdH = 800;
        int thresholdW = 480;
        int inSampleSize = 1;
        if (height > thresholdH || width > thresholdW){
            final int heightRatio = Math.round((float) height/ (float) thresholdH);
            final int widthRatio = Math.round((float) width/ (float) thresholdW);
            // The smaller rounded ratio is used. For example, 3000x4000 gives widthRatio
            // round(6.25)=6 and heightRatio 4000/800=5, so inSampleSize is 5. A tall 100x2000
            // image gives min(0, 3)=0, which BitmapFactory treats the same as 1.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        op.inSampleSize = inSampleSize;
        op.inJustDecodeBounds = false;//读内容
        bitmap = BitmapFactory.decodeFile(imagePath,op); //读出图片
        // A null bitmap here means the file could not be decoded, so no output file is created.
        if (bitmap == null) {
            return null;
        }

        // 旋转图片
        Matrix m = new Matrix();
        m.postRotate(digree);
        Bitmap copy = null;
        try {
            // Builds a rotated copy with filtering. If memory runs out, the catch leaves copy null
            // and the unrotated bitmap is used instead.
            copy = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (OutOfMemoryError e){
            // 内存不足时沿用原图
        }
        if (copy==null){
            copy = bitmap;
        }
        // The original is recycled only when a distinct rotated copy exists, because recycling the
        // bitmap that is about to be written would break compress.
        if (bitmap!=copy){
            bitmap.recycle();
        }
        bitmap = copy;

        // The file name comes from the current millis, so each call gets a fresh file unless two
        // calls land in the same millisecond. In that case the existing file is deleted and
        // overwritten.
        File file = new File(AppPaths.getImageDir(HMApplication.getInstance()),  System.currentTimeMillis()+".jpg");
        try {
            if (!file.exists()) {//如果该文件不存在，则创建其所在文件夹
                file.getParentFile().mkdirs();//创建文件夹
            }else {
                file.delete();
            }
            FileOutputStream localFileOutputStream = new FileOutputStream(file);

            // Quality 100 keeps full JPEG quality, so the size reduction comes only from the
            // sample size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream); //以JPEG格式写入文件

            localFileOutputStream.close();
        } catch (Exception e) {

        }
        return file.getPath();
    }
}
