/*
 * Boots the splash screen from a launcher intent and waits for it to start its next screen. It
 * then builds IdiomaActivity from that intent and prints the resource name, text and disabled
 * state of its main labels and buttons. Nothing is asserted; the printed output is the result.
 */
package br.com.zenlara.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does, with Robolectric standing for the phone, and prints each
 * screen it shows: the splash, then the language screen. Run by README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class IniciarAplicativo {

    @Test
    public void iniciar() throws Exception {
        Intent inicio = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, inicio).setup().get();
        System.out.println("Screen: SplashActivity, logo shown: "
                + (splash.findViewById(R.id.imagemLogo) != null));

        Intent proxima = null;
        // Up to 100 rounds of 100 ms, about ten seconds in all, stopping as soon as the splash has
        // started an activity.
        for (int i = 0; i < 100 && proxima == null; i++) {
            Thread.sleep(100);
            // Each round runs the main looper's pending tasks, since the splash's hand-off only
            // shows up after posted work has run.
            shadowOf(Looper.getMainLooper()).idle();
            proxima = shadowOf(splash).getNextStartedActivity();
        }
        Activity idioma = Robolectric.buildActivity(IdiomaActivity.class, proxima).setup().get();
        System.out.println("Screen: " + idioma.getClass().getSimpleName());
        int[] ids = { R.id.labelPerdeuPassaporte, R.id.labelConsulado, R.id.labelPolicia,
                R.id.btnOpcaoIngles, R.id.btnOpcaoPortugues, R.id.tituloAplicacao };
        for (int id : ids) {
            TextView vista = (TextView) idioma.findViewById(id);
            // getResourceEntryName gives the id's name, such as labelConsulado, and " (disabled)"
            // marks a button that is turned off.
            System.out.println("  " + idioma.getResources().getResourceEntryName(id) + ": "
                    + vista.getText() + (vista instanceof Button && !vista.isEnabled() ? " (disabled)" : ""));
        }
    }
}
