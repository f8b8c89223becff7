/*
 * Shared Robolectric base for the UI tests. It resets static state before each test and wraps the
 * shadow calls the tests repeat, such as clicking into the latest alert dialog and popping started
 * intents.
 */
package br.com.zenlara.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import br.com.zenlara.ui.util.UtilFuncoes;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Puts the shared state of UtilFuncoes back as the splash leaves it, since it outlives each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteBase {

    /**
     * Application context, set again before every test.
     */
    protected Context context;

    @Before
    public void prepararEstado() {
        context = RuntimeEnvironment.getApplication();
        UtilFuncoes.LOCALE_UTILIZADO = "en_US";
        UtilFuncoes.latitudeCorrente = null;
        UtilFuncoes.longitudeCorrente = null;
        // Both country lists are loaded here so that tests which never run the splash still find
        // them.
        UtilFuncoes.listaPaisesPt = UtilFuncoes.leitorArquivoXml(context, "pt_BR");
        UtilFuncoes.listaPaisesEn = UtilFuncoes.leitorArquivoXml(context, "en_US");
    }

    /** Chooses Portuguese on the language screen, as the user does. */
    protected static void escolherPortugues() {
        Robolectric.setupActivity(IdiomaActivity.class).findViewById(R.id.btnOpcaoPortugues)
                .performClick();
    }

    protected void habilitarTelefonia() {
        // Until this runs, the package manager reports no telephony, and the dial test relies on
        // that to check the phone icon both ways.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    protected void desconectar() {
        ConnectivityManager conectividade = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as a disconnected Wi-Fi connection, so code that checks
        // connectivity sees none.
        shadowOf(conectividade).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
    }

    /** Clicks a view of the latest dialog. */
    protected static void clicarNoDialogo(int id) {
        // Throws if no dialog has been shown or if the id is absent from the latest one.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(id).performClick();
    }

    protected static ListView listaDoDialogo(int id) {
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        return (ListView) dialogo.findViewById(id);
    }

    protected static void clicarLinha(ListView lista, int posicao) {
        // Builds a fresh row with no recycled view and clicks it, so only a listener set on the
        // row view itself fires, not the ListView's item click.
        lista.getAdapter().getView(posicao, null, lista).performClick();
    }

    protected static Intent proximaTela(Activity activity) {
        // Each call removes and returns the next intent the activity started, or null when none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
