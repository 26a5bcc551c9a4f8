/*
 * Writes and reads bitmap files in one directory chosen with builder-style setters. The setters
 * return this, so one call chain can set the directory, the file name and the storage place before
 * savePNG, saveJPEG, load or onDeleteAllImages. When external is false the directory comes from
 * Context.getDir and is private to the app; when external is true it is a subfolder of the shared
 * Pictures directory. The defaults are directory "images" and file "image.jpeg".
 */
package uit.quocnguyen.iqpracticetest.commons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    private String directoryName = "images";
    private String fileName = "image.jpeg";
    private Context context;
    private boolean external;

    public final static String QUESTION_DIRECTORY_NAME = "question_images";
    public final static String ANSWER_DIRECTORY_NAME = "answer_images";
    public ImageSaver(Context context) {
        this.context = context;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageSaver setExternal(boolean external) {
        this.external = external;
        return this;
    }

    public ImageSaver setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    /**
     * Errors are printed and swallowed, so the caller cannot tell whether the file was written.
     * PNG is lossless, so the quality value 90 is ignored.
     */
    public void savePNG(Bitmap bitmapImage) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(createFile());
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * JPEG quality 70 of 100. As in savePNG, failures are only printed, and a file that was
     * already opened may be left empty.
     */
    public void saveJPEG(Bitmap bitmapImage) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(createFile());
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 70, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the directory the same way getFile does and creates it if it is missing. It then
     * deletes any existing file with that name, so the save starts from a fresh file. A failed
     * mkdirs is only logged; opening the stream then throws, and the save method catches the
     * exception.
     */
    private File createFile() {
        File directory;
        if(external) {
            directory = getAlbumStorageDir(directoryName);
        }
        else {
            directory = context.getDir(directoryName, Context.MODE_PRIVATE);
        }
        // mkdirs runs only when the directory is absent, so an existing directory is not logged as
        // an error.
        if(!directory.exists() && !directory.mkdirs()){
            Log.e("ImageSaver", "Error creating directory " + directory);
        }
        File file = new File(directory, fileName);
        if (file.exists ()) file.delete ();
        file = new File(directory, fileName);
        return file;
    }

    private File getAlbumStorageDir(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
    }

    /**
     * True only when storage is mounted read-write; MEDIA_MOUNTED_READ_ONLY gives false here but
     * true in isExternalStorageReadable.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }

    /**
     * Deletes only the direct children and then the directory itself. A child that is a non-empty
     * folder fails to delete, and the directory delete then fails too. The return values of delete
     * are ignored.
     */
    public void onDeleteAllImages() {
        File directory;
        if(external) {
            directory = getAlbumStorageDir(directoryName);
        }
        else {
            directory = context.getDir(directoryName, Context.MODE_PRIVATE);
        }
        if (directory.exists()) {
            // a directory can only be deleted once it is empty
            File[] files = directory.listFiles();
            if (files != null) {
                for (File child : files) {
                    child.delete();
                }
            }
            directory.delete();
        }
    }

    /**
     * Unlike createFile, this leaves an existing file in place, so load reads what was last saved
     * under the current file name.
     */
    public File getFile() {
        File directory;
        if(external) {
            directory = getAlbumStorageDir(directoryName);
        }
        else {
            directory = context.getDir(directoryName, Context.MODE_PRIVATE);
        }
        if(!directory.exists() && !directory.mkdirs()){
            Log.e("ImageSaver", "Error creating directory " + directory);
        }
        return new File(directory, fileName);
    }

    /**
     * Returns null when the file is missing or cannot be opened; decodeStream also returns null
     * when the data is not an image.
     */
    public Bitmap load() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(getFile());
            return BitmapFactory.decodeStream(fis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
