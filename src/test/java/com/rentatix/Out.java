package com.rentatix;

import java.io.*;
import org.junit.jupiter.api.function.Executable;

// Runs an action and returns what it printed to standard output.
interface Out {
    static String of(Executable action) throws Throwable {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.execute();
        } finally {
            System.setOut(old);
        }
        return bytes.toString();
    }
}
