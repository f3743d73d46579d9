/*
 * Serializable record of one file-system entry: path, directory flag, size, modification time, and
 * free-form extra and description text. Both constructors set description to an empty string. The
 * path-only constructor leaves size and modified at 0 and the directory flag false until
 * refreshDirectory reads it from disk.
 */
package app.filesearch;

import android.app.Activity;

import app.util.FileListing;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class FileItem implements Serializable {
   public boolean directory;
   public String extra;
   public String path;
   public String description;
   public long size;
   public long modified;

   public FileItem(String path) {
      this.description = "";
      this.path = path;
   }

   public FileItem(String path, long modified, long size, boolean directory) {
      this.description = "";
      this.modified = modified;
      this.size = size;
      this.directory = directory;
      this.path = path;
   }

   public String getExtra() {
      return this.extra;
   }

   public String getPath() {
      return this.path;
   }

   public boolean isDirectory() {
      return this.directory;
   }

   /**
    * Delegates to FileListing with this path, so the result reflects the disk at call time rather
    * than the stored directory flag.
    */
   public ArrayList<FileItem> listFiles() {
      return FileListing.listFiles(this.path, false);
   }

   public void setExtra(String extra) {
      this.extra = extra;
   }

   // Re-reads the directory flag from the file system
   public boolean refreshDirectory(Activity activity) {
      this.directory = (new File(this.path)).isDirectory();
      return this.isDirectory();
   }
}
