package com.example.vovkadrian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start. No phone can be had here, so Robolectric is the host: it creates the app from its
 * manifest and starts QuizActivity, and this plays the phone's part in the terminal. A line of 1
 * to 4 taps that button when it is shown; any other line is typed into the answer box.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayInTerminal {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Robolectric's main thread is not a daemon, so the JVM is ended here.
        System.exit(JUnitCore.runClasses(PlayInTerminal.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws IOException {
        QuizActivity activity = Robolectric.setupActivity(QuizActivity.class);
        Button[] buttons = {activity.opt1, activity.opt2, activity.opt3, activity.opt4};
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int toasts = 0;
        while (!activity.isFinishing()) {
            System.out.println();
            System.out.println(activity.question.getText());
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i].getVisibility() == View.VISIBLE) {
                    System.out.println("  [" + (i + 1) + "] " + buttons[i].getText());
                }
            }
            if (activity.textinput.getVisibility() == View.VISIBLE) {
                System.out.println("  Answer box: " + activity.textinput.getEditText().getText());
            }
            System.out.println(activity.score.getText());
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.print("> ");
            System.out.flush();

            String line = in.readLine();
            if (line == null) {
                return;
            }
            String step = line.trim();
            int n = step.length() == 1 ? "1234".indexOf(step) : -1;
            if (n >= 0 && buttons[n].getVisibility() == View.VISIBLE) {
                buttons[n].performClick();
            } else {
                activity.textinput.getEditText().setText(line);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("The quiz has finished and closed.");
    }
}
