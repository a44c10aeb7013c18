package com.android.handbook;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.handbook.activity.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: serves stubs/config.json (or the file given by -Dconfig) with the stand-in config
 * server, launches the app, allows its permissions, and prints the shelf once it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        String config = System.getProperty("config", "stubs/config.json");
        Host.serveConfig(new String(Files.readAllBytes(Paths.get(config)), StandardCharsets.UTF_8));
        Host.answerPermissions(Host.launch(), true);
        MainActivity shelf = Host.next(MainActivity.class);
        System.out.println(shelf.getTitle());
        RecyclerView books = shelf.findViewById(R.id.rcv_book);
        for (int i = 0; i < books.getChildCount(); i++) {
            System.out.println(((TextView) books.getChildAt(i).findViewById(R.id.tv_book_name)).getText());
        }
    }
}
