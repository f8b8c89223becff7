/*
 * Runs the splash screen under a chosen device locale and checks what it leaves behind: the locale
 * code in UtilFuncoes, both country lists, a fullscreen window, the next screen and a live
 * position feed. The default Locale and the UtilFuncoes fields are shared across the whole JVM, so
 * this test saves and restores the locale and TesteBase resets the fields.
 */
package br.com.zenlara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.WindowManager;

import br.com.zenlara.ui.util.UtilFuncoes;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

public class SplashActivityTest extends TesteBase {

    /**
     * Taken when the test instance is built, before any test changes the default.
     */
    private final Locale localeOriginal = Locale.getDefault();

    @After
    public void restaurarLocale() {
        Locale.setDefault(localeOriginal);
    }

    private static Location posicao(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Runs the splash until it opens the next screen, as the phone's main loop would. */
    private SplashActivity iniciar(Locale localeAparelho) throws InterruptedException {
        Locale.setDefault(localeAparelho);
        // Clearing the lists that TesteBase preloaded means the list assertions only pass if the
        // splash loads them itself.
        UtilFuncoes.listaPaisesPt = null;
        UtilFuncoes.listaPaisesEn = null;
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Polls every 100 ms for up to 10 seconds and idles the main looper each time so posted
        // work runs; on timeout it returns anyway, and the caller's isFinishing check then fails.
        long limite = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < limite) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    @Test
    public void iniciaEmPortuguesSeguePosicaoLePaisesEAbreIdioma() throws Exception {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // A last known GPS fix set before startup is read at once, as the -22.9 latitude check
        // shows.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                posicao(-22.9, -43.2));

        SplashActivity splash = iniciar(new Locale("pt", "BR"));

        assertEquals("pt_BR", UtilFuncoes.LOCALE_UTILIZADO);
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(splash.findViewById(R.id.imagemLogo));
        assertEquals(6, UtilFuncoes.listaPaisesPt.size());
        assertEquals(6, UtilFuncoes.listaPaisesEn.size());
        assertTrue(splash.isFinishing());
        Intent proxima = proximaTela(splash);
        assertEquals(IdiomaActivity.class.getName(), proxima.getComponent().getClassName());

        assertEquals(-22.9, UtilFuncoes.latitudeCorrente, 0.0001);
        // A later simulated fix, delivered once the looper idles, replaces both coordinates, so
        // the splash keeps listening after it has finished.
        shadowOf(locationManager).simulateLocation(posicao(-23.5, -46.6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-23.5, UtilFuncoes.latitudeCorrente, 0.0001);
        assertEquals(-46.6, UtilFuncoes.longitudeCorrente, 0.0001);
    }

    @Test
    public void outroLocaleDoAparelhoIniciaEmIngles() throws Exception {
        // Seeded with pt_BR so that the en_US result proves the splash overwrote it: a Portuguese
        // locale other than pt_BR still falls back to English.
        UtilFuncoes.LOCALE_UTILIZADO = "pt_BR";

        iniciar(new Locale("pt", "PT"));

        assertEquals("en_US", UtilFuncoes.LOCALE_UTILIZADO);
    }
}
