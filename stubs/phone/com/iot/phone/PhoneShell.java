// Stand-in for the phone's user: reads typed commands and acts them out on the app through Phone.
// Started by stubs/phone/run (see README); not part of the test suite.
package com.iot.phone;

import android.content.Intent;

import com.iot.stub.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneShell {
    static final String HELP = "commands: screen | type <id> <text> | tap <id or text> | back | shot <file.png>"
            + " | start <activity class> [key=value ...] | camera <code> | quit";

    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        phone.launch();
        System.out.print(phone.screen());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while (true) {
            System.out.print("> ");
            System.out.flush();
            if ((line = in.readLine()) == null) break;
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "quit":
                        return;
                    case "screen":
                        break;
                    case "type":
                        phone.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "tap":
                        phone.tap(line.trim().substring(4).trim());
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "shot":
                        phone.shot(new File(w[1]));
                        System.out.println("saved " + w[1]);
                        continue;
                    case "camera":
                        if (!Camera.feed(w[1])) System.out.println("(no scan screen is open)");
                        phone.settle();
                        break;
                    case "start":
                        String[] args = line.trim().split("\\s+");
                        String name = args[1].startsWith("com.") ? args[1] : "com.iot." + args[1];
                        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
                        for (int i = 2; i < args.length; i++) {
                            String[] kv = args[i].split("=", 2);
                            intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                        }
                        phone.start(intent);
                        break;
                    default:
                        System.out.println(HELP);
                        continue;
                }
                System.out.print(phone.screen());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }
}
