package csv.reader;

import java.io.BufferedReader;
import java.io.IOException;

public class LineReader {

    public BufferedReader reader;
    public boolean multiline;

    public LineReader(BufferedReader reader, boolean multiline) {
        this.reader = reader;
        this.multiline = multiline;
    }

    /**
     * In multiline mode lines end at '\n' only, so a '\r' stays in the line. Otherwise
     * BufferedReader.readLine also splits on '\r'.
     */
    public String readNextLine() throws IOException {
        if (multiline) {
            return readMultiLine();
        }
        return reader.readLine();
    }

    // Splits on '\n' only, so a preceding '\r' stays in the returned line.
    public final String readMultiLine() throws IOException {
        StringBuilder sb = new StringBuilder(128);
        int inchar;
        while ((inchar = reader.read()) > -1) {
            if (inchar == '\n') {
                break;
            }
            sb.append((char) inchar);
        }
        // Only the end of the stream returns null; an empty line returns "".
        return inchar == -1 && sb.length() == 0 ? null : sb.toString();
    }
}
