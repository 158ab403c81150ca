/*
 * Prepares photo files for display and upload. loadSampledBitmap decodes a file downscaled toward
 * about 480×800 and rotated by its EXIF orientation, and the encode methods turn the result into
 * JPEG bytes or Base64 text. The decoded, rotated and compressed bitmaps are kept in static fields
 * and recycled at the start of the next call, so a returned bitmap stays usable only until the
 * same method runs again. Other helpers delete files, ask the media scanner to index a file and
 * locate an album folder under the public Pictures directory.
 */
package com.dalvitra.iyiqi.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

  static Bitmap scaledBitmap;

  /**
   * Copies the stream in 1024-byte chunks until read returns -1. It does not close the stream, and
   * any exception makes it return null.
   */
  public byte[] readStreamToBytes(InputStream inStream) {
    ByteArrayOutputStream fileBytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    byte[] data = null;
    int count;
    try {
      while ((count = inStream.read(buffer, 0, 1024)) != -1) {
        fileBytes.write(buffer, 0, count);
      }
      data = fileBytes.toByteArray();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return data;
  }

  // 获取 PNG 格式的图片流
  public static byte[] bitmapToPngBytes(Bitmap bitmap) {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality argument 100 is ignored.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
    return outputStream.toByteArray();
  }

  // 获取 JPEG 格式的图片流
  public static byte[] compressImageToJpeg(String fileName) {
    byte[] bitmapBytes = null;
    try {
      if (scaledBitmap != null) {
        scaledBitmap.recycle();
      }
      // Any failure is caught and the method returns null. This includes a null bitmap from an
      // unreadable file reaching compress.
      scaledBitmap = loadSampledBitmap(fileName);
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      bitmapBytes = outputStream.toByteArray();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmapBytes;
  }

  static Bitmap decodedBitmap;

  private static Bitmap decodeFileSafely(String fileName) {
    Bitmap bitmap = null;
    try {
      bitmap = BitmapFactory.decodeFile(fileName);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  // 获取图片的旋转信息
  public static int readExifRotation(String path) {
    int degree = 0;
    ExifInterface exif = null;
    try {
      // A missing or unreadable file leaves the rotation at 0.
      exif = new ExifInterface(path);
    } catch (IOException e) {
      e.printStackTrace();
      exif = null;
    }
    if (exif != null) {
      int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_NORMAL);
      // Only the three pure rotations map to degrees; mirrored and undefined orientations fall
      // through to 0.
      switch (ori) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        degree = 90;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        degree = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        degree = 270;
        break;
      default:
        degree = 0;
        break;
      }
    }
    return degree;
  }

  // 这是旋转图片的函数
  static Bitmap rotatedBitmap;

  public static Bitmap rotateBitmap(int degree, Bitmap origin) {
    if (rotatedBitmap != null) {
      rotatedBitmap.recycle();
    }
    Matrix m = new Matrix();
    m.postRotate(degree);
    // filter true smooths the resampled pixels. For 90 or 270 degrees the result has its width and
    // height swapped.
    rotatedBitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(),
        origin.getHeight(), m, true);
    return rotatedBitmap;
  }

  public static String encodeImageBase64(String imagePath) {
    Bitmap bitmap = loadSampledBitmap(imagePath);
    if (bitmap == null) {
      return null;
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Quality 40 trades detail for a smaller payload, and Base64.DEFAULT wraps the output into
    // lines.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
    byte[] imgByte = baos.toByteArray();
    return Base64.encodeToString(imgByte, Base64.DEFAULT);
  }

  public static int calculateInSampleSize(BitmapFactory.Options options,
      int reqWidth, int reqHeight) {
    // 原始图片的宽高
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    // Example: a 3000×4000 photo against a 480×800 target gives widthRatio round(6.25)=6 and
    // heightRatio round(5.0)=5, so the sample size is 5. A 400×600 image skips this block and
    // keeps 1. The decoder may round the value down to a power of two.
    if (height > reqHeight || width > reqWidth) {
      final int heightRatio = Math.round((float) height / (float) reqHeight);
      final int widthRatio = Math.round((float) width / (float) reqWidth);
      // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高一定都会大于等于目标的宽和高。
      inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
    }
    return inSampleSize;
  }

  public static Bitmap loadSampledBitmap(String imagePath) {
    if (decodedBitmap != null) {
      decodedBitmap.recycle();
    }
    // setInSampleSize缩小图片，rotate图片旋转角度
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // This first pass reads only the dimensions into options, without allocating pixels, so the
    // sample size can be chosen before the real decode.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imagePath, options);
    options.inSampleSize = calculateInSampleSize(options, 480, 800);
    options.inJustDecodeBounds = false;
    int rotate = readExifRotation(imagePath);
    decodedBitmap = BitmapFactory.decodeFile(imagePath, options);
    // null when the file is missing or not a decodable image
    return decodedBitmap == null ? null : rotateBitmap(rotate, decodedBitmap);
  }

  public static void deleteFile(String fileName) {
    File file = new File(fileName);
    if (file.exists()) {
      // The delete result is ignored, so a file that cannot be removed stays without any signal.
      file.delete();
    }
  }

  public static void scanMediaFile(Context context, String fileName) {
    Intent mediaScanIntent = new Intent(
        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    File file = new File(fileName);
    Uri contentUri = Uri.fromFile(file);
    mediaScanIntent.setData(contentUri);
    // The broadcast asks the media scanner to index the file so that gallery apps list it.
    context.sendBroadcast(mediaScanIntent);
  }

  public static File getPictureDirectory() {
    File dir = new File(
        Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        getAlbumName());
    if (!dir.exists()) {
      // The mkdirs result is not checked, so the returned directory may still not exist.
      dir.mkdirs();
    }
    return dir;
  }

  public static String getAlbumName() {
    return "sheguantong";
  }
}
