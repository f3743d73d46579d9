/*
 * Background thread that loads the spreadsheet at path and checks it. It then parses the first
 * sheet row by row into vehicles appended to the activity's list, and calls
 * showSaveFinished(true). Every failure path caught here calls showSaveFinished(false) and writes
 * an import log entry. Progress, the shared start time and the vehicle list all go through static
 * helpers on the activity.
 */
package app.ui.listeners;

import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

import app.util.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;

public class ExcelImportThread extends Thread {

    public final ImportDataActivityBackup activity;
    public final String path;

    public ExcelImportThread(ImportDataActivityBackup activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            File fileXLS = new File(path);
            // Opening the stream and closing it at once makes a missing or unreadable file fail
            // early with FileNotFoundException, which lands in the catch block.
            FileInputStream finputstream = new FileInputStream(fileXLS);
            finputstream.close();

            org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook(fileXLS); //creating Workbook instance that refers to .xls file

            boolean isValid = ImportDataActivityBackup.checkWorkbookValidity(activity, workbook);

            if (!isValid) {
                ImportDataActivityBackup.addImportLog(activity, false, 0, "checkWorkbookValidity returns false.");
                ImportDataActivityBackup.showSaveFinished(activity, false);
                return;
            }

            org.apache.poi.ss.usermodel.Sheet sheet = workbook.getSheetAt(0);//accessing 1st Sheet
            boolean importStarted = false;

            // getLastRowNum is a zero-based index, hence the inclusive bound in the loop.
            int rows = sheet.getLastRowNum();

            ImportDataActivityBackup.setImportStartTime(activity, System.currentTimeMillis());

            int counter = 0, progress = 0;

            // data rows start at index 2; progress is reported every 100 rows
            for (int row = 2; row < rows + 1; row++) {
                counter++;
                // With a last index of 250 the loop runs 249 times and reports 100 and then 200;
                // the remaining rows get no final progress update.
                if (counter >= 100) {
                    progress = progress + 1;
                    ImportDataActivityBackup.updateProgress(activity, progress * 100, rows);
                    System.gc();
                    counter = 0;
                }

                // getRow can return null for an undefined row; rows that parseRow turns into null
                // are not added.
                ImmutableVehicle vehicle = ImportDataActivityBackup.parseRow(activity, sheet.getRow(row));

                if (vehicle != null) {
                    ImportDataActivityBackup.getVehicles(activity).add(vehicle);
                }
            }

            activity.showError("Data berhasil dibaca");

            // Logs parsing time measured from the start time set before the loop; the start time
            // is then reset.
            AppLog.log("DEBUG TIME input close: " + (System.currentTimeMillis() - ImportDataActivityBackup.getImportStartTime(activity)));

            ImportDataActivityBackup.setImportStartTime(activity, System.currentTimeMillis());

            importStarted = true;
            ImportDataActivityBackup.showSaveFinished(activity, importStarted);
        } catch (Exception e) {
            e.printStackTrace();

            // Whatever the exception type, this branch is taken whenever the path does not end in
            // .xls.
            if (e instanceof IllegalArgumentException || e instanceof org.apache.poi.openxml4j.exceptions.InvalidFormatException || !this.path.toLowerCase().endsWith(".xls")) {
                activity.showError("Apakah anda yakin itu file excel?  Anda harus memilih file dengan fomat .xls sebagaimana file template yang telah disediakan.");
                ImportDataActivityBackup.showSaveFinished(activity, false);
                ImportDataActivityBackup.addImportLog(activity, false, 0, "Apakah anda yakin itu file excel? " + e.getMessage());
            } else if (e.getMessage() != null && e.getMessage().toLowerCase().contains(InvocationTargetException.class.getSimpleName().toLowerCase())) {
                activity.showError("Apakah anda yakin itu file excel? Anda harus memilih file dengan fomat .xls sebagaimana file template yang telah disediakan.");
                ImportDataActivityBackup.showSaveFinished(activity, false);
                ImportDataActivityBackup.addImportLog(activity, false, 0, "Apakah anda yakin itu file excel? " + e.getMessage());
            } else {
                // Any other error is logged and shown with its raw message.
                ImportDataActivityBackup.addImportLog(activity, false, 0, e.getMessage());
                ImportDataActivityBackup.showSaveFinished(activity, false);
                activity.showError("import error: " + e.getMessage());
            }
        }
    }
}
