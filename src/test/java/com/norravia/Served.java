package com.norravia;

import com.norravia.start.Host;

import org.junit.After;
import org.junit.Before;

/** A test class whose every test runs against its own shop server stand-in. */
public abstract class Served {
    @Before
    public void serve() throws Exception {
        Host.serve(0);
    }

    @After
    public void stop() {
        // Answers still on their way reach this test's screens, not the next test's
        Host.await(() -> false, 300);
        Host.server.stop();
        Host.await(() -> false, 100);
    }
}
