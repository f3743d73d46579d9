/*
 * Reads a vehicle CSV file on a background thread and hands the parsed vehicles to the
 * ImportDataActivity. A first pass with a RandomAccessFile reads lines until the second one, which
 * must start with NOPOL and split into ten columns on either ';' or ','; whichever split works
 * becomes the separator. A second pass parses the whole file with opencsv over the
 * FileInputStream, skips the first two rows, and turns each later row into a vehicle through the
 * activity. Success, format errors, short files and exceptions all end in showImportResultFromTask
 * with a progress message, and every failure also adds an import log entry.
 */
package app.ui.listeners;

import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.views.activities.ImportDataActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.List;

import app.util.AppLog;

public class CsvImportThread extends Thread {
    public final ImportDataActivity activity;
    public final String filePath;

    public CsvImportThread(ImportDataActivity importDataActivity, String path) {
        activity = importDataActivity;
        filePath = path;
    }

    @Override
    public void run() {
        try {
            File file = new File(filePath);
            // This stream is opened before the header scan but read only afterwards by the
            // CSVReader, so parsing starts at the file's first byte whatever position the
            // RandomAccessFile reached.
            FileInputStream is = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            RandomAccessFile headerFile = new RandomAccessFile(file, "r");
            List<String[]> allElements = null;
            String line = null;
            int lineCnt = 0;
            // Comma stays the separator when the file has fewer than two lines, because the header
            // check never runs.
            char separator = ',';
            // RandomAccessFile.readLine maps each byte to one char, which is enough to test the
            // ASCII prefix and count separators.
            while((line = headerFile.readLine()) != null) {
                lineCnt++;
                // the second line must be the column header
                if(lineCnt == 2) {
                    if(line.startsWith("NOPOL")) {
                        String [] header = line.split(";");
                        // Example: a header with nine semicolons splits into ten fields and
                        // selects ';'. String.split drops trailing empty fields, so a header
                        // ending in empty columns counts fewer than ten.
                        if (header.length == 10) {
                            separator = ';';
                        } else {
                            header = line.split(",");
                            if(header.length != 10) {
                                activity.updateProgress("Mohon periksa kembali format kolom dan urutan baris dalam file anda dan " +
                                        "pastikan sudah sama dengan format yang ditentukan.");
                                ImportDataActivity.addImportLogFromTask(activity, false, 0, "Mohon periksa kembali format kolom dan urutan baris " +
                                        "dalam file anda dan pastikan sudah sama dengan format yang ditentukan.");
                                ImportDataActivity.showImportResultFromTask(activity, false, null);
                                // Both the header reader and the not-yet-read stream are closed
                                // here, since the return skips the CSV pass that would otherwise
                                // close the stream.
                                headerFile.close();
                                is.close();
                                return;
                            }
                        }
                        // Stops scanning once the header is accepted; the remaining lines are left
                        // to the CSV reader.
                        break;
                    } else {
                        activity.updateProgress("Mohon periksa kembali format kolom dan urutan baris dalam file anda dan " +
                                "pastikan sudah sama dengan format yang ditentukan.");
                        ImportDataActivity.addImportLogFromTask(activity, false, 0, "Mohon periksa kembali format kolom dan urutan baris dalam file anda dan " +
                                "pastikan sudah sama dengan format yang ditentukan.");
                        ImportDataActivity.showImportResultFromTask(activity, false, null);
                        headerFile.close();
                        is.close();
                        return;
                    }
                }
            }
            headerFile.close();
            // The detected separator is passed to the CSVReader(Reader, char) constructor.
            com.opencsv.CSVReader reader = new com.opencsv.CSVReader(inputStreamReader, separator);
            allElements = reader.readAll();
            is.close();

            // A size above 2 means at least one data row after the first row and the header;
            // otherwise the failure branch below runs.
            if (allElements != null && allElements.size() > 2) {
                // got data
                ImportDataActivity.setProcessStartTime(activity, System.currentTimeMillis());
                int count = 0;
                int index = 0;
                // Starting at index 2 keeps the first row and the header out of parsing, and i is
                // passed on as the row's position in the file.
                for (int i = 2; i < allElements.size(); i++) {
                    index++;
                    final String[] row = allElements.get(i);
                    // Progress is reported once per 100 rows as count * 100 out of the full row
                    // count, which includes the two leading rows. For example, with 352 rows it
                    // reports 100, 200 and 300 at i = 101, 201 and 301.
                    if(index >= 100) {
                        count++;
                        ImportDataActivity.updateProgressCountFromTask(activity, count * 100, allElements.size());
                        System.gc();
                        index = 0;
                    }
                    final ImmutableVehicle vehicle = ImportDataActivity.parseVehicleRowFromTask(activity, row, i);
                    // Rows for which the parser returns null are skipped and are not added to the
                    // list.
                    if (vehicle != null) {
                        // Vehicles are appended to the list the activity exposes through
                        // getVehicles; this thread does not clear that list first.
                        ImportDataActivity.getVehicles(activity).add(vehicle);
                    }
                }
                activity.updateProgress("Data berhasil dibaca");
                AppLog.log("DEBUG TIME input close: " + (System.currentTimeMillis() - ImportDataActivity.getProcessStartTime(activity)));
                ImportDataActivity.setProcessStartTime(activity, System.currentTimeMillis());
                ImportDataActivity.showImportResultFromTask(activity, true, filePath);
            } else {
                activity.updateProgress("Failed to initialize workbook engine. Unknown error :( ");
                ImportDataActivity.addImportLogFromTask(activity, false, 0, "Failed to initialize workbook engine. Unknown error :( ");
                ImportDataActivity.showImportResultFromTask(activity, false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            // An exception is treated as a wrong-file error when it is an IllegalArgumentException
            // or a POI InvalidFormatException, or whenever the path does not end in .csv, compared
            // case-insensitively. A null message is replaced by the standard prompt.
            if (e instanceof IllegalArgumentException ||
                    e instanceof org.apache.poi.openxml4j.exceptions.InvalidFormatException ||
                    !filePath.toLowerCase()
                            .endsWith(".csv")) {
                if (message == null) {
                    message = "Apakah anda yakin itu file csv? " +
                            " Anda harus memilih file dengan fomat .csv sebagaimana file template yang telah disediakan.";
                }
                activity.updateProgress(message);
                ImportDataActivity.showImportResultFromTask(activity, false, null);
                ImportDataActivity.addImportLogFromTask(activity, false, 0, "Apakah anda yakin itu file csv? " +
                        e.getMessage());
            } else if (e.getMessage() != null && e.getMessage()
                        .toLowerCase()
                        .contains("InvocationTargetException".toLowerCase())) {
                if (message == null) {
                    message = "Apakah anda yakin itu file csv? " +
                            " Anda harus memilih file dengan fomat .csv sebagaimana file template yang telah disediakan.";
                }
                activity.updateProgress(message);
                ImportDataActivity.showImportResultFromTask(activity, false, null);
                ImportDataActivity.addImportLogFromTask(activity, false, 0, "Apakah anda yakin itu file csv? " +
                        e.getMessage());
            } else {
                // Any other exception passes its raw message to the log and the progress text.
                ImportDataActivity.addImportLogFromTask(activity, false, 0, e.getMessage());
                ImportDataActivity.showImportResultFromTask(activity, false, null);
                activity.updateProgress("import error: " + e.getMessage());
            }
        }
    }
}
