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
            + " | scroll <id> [up] | wait <seconds>"
            + " | pull <id> | more <id> | map <id> <lat> <lng> | slide <id> <value> | date <y> <m> <d>"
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
                    case "pull":
                        phone.pull(w[1]);
                        break;
                    case "scroll":
                        phone.scroll(w[1], w.length > 2 && w[2].equals("up"));
                        break;
                    case "more":
                        phone.more(w[1]);
                        break;
                    case "map":
                        String[] m = line.trim().split("\\s+");
                        phone.tapMap(m[1], Double.parseDouble(m[2]), Double.parseDouble(m[3]));
                        break;
                    case "slide":
                        phone.slide(w[1], Integer.parseInt(w[2]));
                        break;
                    case "date":
                        String[] d = line.trim().split("\\s+");
                        phone.date(Integer.parseInt(d[1]), Integer.parseInt(d[2]), Integer.parseInt(d[3]));
                        break;
                    case "wait":
                        phone.pass(Long.parseLong(w[1]) * 1000);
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
            } catch (Exception e) {
                System.out.println("! " + e);
            }
        }
    }
}
