package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Surefire starts the stub server through this listener, once per test run, as a process of its
 * own (Robolectric's security provider and class loader stay out of it), with the test accounts
 * (one paid), or, for the start (StartApp), with the shipped, unpaid ones. The run waits for the
 * server's ready line; the server's log goes to this output.
 */
public class StubServerRunListener extends RunListener {

    public Process server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath,
                "server.StubServer", "--users", isStart(description) ? "stubs/server/users.json" : "src/test/resources/stub-server/users.json")
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader log = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = log.readLine()) != null && !line.startsWith("Stub server on")) {
            System.out.println(line);
        }
        if (line == null) {
            throw new IllegalStateException("The stub server did not start (is another one on its port?)");
        }
        System.out.println(line);
        // System.out is looked up per line, so a test may copy the lines (TestSupport.startServerLog)
        Thread echo = new Thread(() -> log.lines().forEach(l -> System.out.println(l)), "stub-server-log");
        echo.setDaemon(true);
        echo.start();
    }

    /** True when the run holds the start, StartApp. */
    public static boolean isStart(Description description) {
        if ("com.dalleza.promotor.StartApp".equals(description.getClassName())) {
            return true;
        }
        for (Description child : description.getChildren()) {
            if (isStart(child)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void testRunFinished(Result result) throws Exception {
        server.destroy();
        server.waitFor();
    }
}
