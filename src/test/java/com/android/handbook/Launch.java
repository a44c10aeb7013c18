package com.android.handbook;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.handbook.activity.MainActivity;
import com.android.handbook.activity.SplashADActivity;
import com.android.handbook.activity.SplashActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: serves stubs/config.json (or the file given by -Dconfig) with the stand-in config
 * server, launches the app, allows its permissions, and prints what opens: the shelf's title and
 * books, or that no screen opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        String config = System.getProperty("config", "stubs/config.json");
        Host.serveConfig(new String(Files.readAllBytes(Paths.get(config)), StandardCharsets.UTF_8));
        SplashActivity splash = Host.launch();
        Host.answerPermissions(splash, true);
        Activity screen = Host.next();
        while (screen instanceof SplashADActivity) {
            System.out.println("SplashADActivity (no ad)" + (screen.isFinishing() ? ", closed" : ""));
            screen = Host.next();
        }
        if (!(screen instanceof MainActivity)) {
            System.out.println("No screen opened; the splash " + (splash.isFinishing() ? "closed." : "is still shown."));
            return;
        }
        MainActivity shelf = (MainActivity) screen;
        System.out.println(shelf.getTitle());
        RecyclerView books = shelf.findViewById(R.id.rcv_book);
        for (int i = 0; i < books.getChildCount(); i++) {
            System.out.println(((TextView) books.getChildAt(i).findViewById(R.id.tv_book_name)).getText());
        }
    }
}
