/*
 * Drives the unit-type screen under Robolectric: its single type row opens a dialog listing four
 * units, and tapping a unit opens a second dialog whose phone, email and GPS icons start dialer,
 * chooser and map intents. Each test builds the activity again. The TesteBase helpers act on
 * whichever alert dialog was shown last, so the steps must follow the screen's own order.
 */
package br.com.zenlara.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.zenlara.ui.util.UtilFuncoes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ListaTipoUnidadesActivityTest extends TesteBase {

    /**
     * Set by each test so that proximaTela can read the intents this activity started.
     */
    private ListaTipoUnidadesActivity tela;

    /** Opens the screen, taps the DEATUR row and then the first unit of the dialog's list. */
    private void abrirPrimeiraUnidade() {
        tela = Robolectric.setupActivity(ListaTipoUnidadesActivity.class);
        ListView tipos = (ListView) tela.findViewById(R.id.listaUnidades);
        clicarLinha(tipos, 0);
        ListView unidades = listaDoDialogo(R.id.listaUnidades);
        assertEquals(4, unidades.getAdapter().getCount());
        // Tapping the container inside a freshly built row fires the row's own listener and opens
        // the unit detail dialog, which then becomes the latest dialog for the clicks that follow.
        unidades.getAdapter().getView(0, null, unidades).findViewById(R.id.containerUnidades)
                .performClick();
    }

    @Test
    public void mostraDeaturEListaAsQuatroUnidades() {
        tela = Robolectric.setupActivity(ListaTipoUnidadesActivity.class);
        ListView tipos = (ListView) tela.findViewById(R.id.listaUnidades);

        // The static unit list holds four entries, yet the screen shows a single type row that
        // groups them.
        assertEquals(4, UtilFuncoes.listaUnidadesPoliciais.size());
        assertEquals(1, tipos.getAdapter().getCount());
        View linha = tipos.getAdapter().getView(0, null, tipos);
        assertEquals("DEATUR - Tourist Police",
                ((TextView) linha.findViewById(R.id.tituloTipoUnidade)).getText().toString());
        assertNotNull(((ImageView) linha.findViewById(R.id.iconeUnidade)).getDrawable());

        linha.performClick();
        ListView unidades = listaDoDialogo(R.id.listaUnidades);
        View unidade = unidades.getAdapter().getView(1, null, unidades);
        assertEquals("Parque Modelo - Pavilhões de Exemplo",
                ((TextView) unidade.findViewById(R.id.enderecoUnidade)).getText().toString());
        assertEquals("(00) 0000-0002",
                ((TextView) unidade.findViewById(R.id.telefoneUnidade)).getText().toString());
    }

    @Test
    public void unidadeDiscaSoComTelefonia() {
        abrirPrimeiraUnidade();
        clicarNoDialogo(R.id.iconeTelefone);
        // Without the telephony feature, the tap neither starts an activity nor shows a toast.
        assertNull(proximaTela(tela));
        assertNull(ShadowToast.getLatestToast());

        habilitarTelefonia();
        clicarNoDialogo(R.id.iconeTelefone);
        Intent discador = proximaTela(tela);
        assertEquals(Intent.ACTION_DIAL, discador.getAction());
        // The dial data keeps the phone text as it is shown, with its parentheses and spaces.
        assertEquals("tel:(00) 0000-0001", discador.getData().toString());
    }

    @Test
    public void unidadeEnviaEmailETracaRota() {
        abrirPrimeiraUnidade();
        clicarNoDialogo(R.id.iconeEmail);
        // The started intent is a chooser, and the ACTION_SEND intent sits in its EXTRA_INTENT
        // extra.
        Intent envio = proximaTela(tela).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertArrayEquals(new String[] { "email modelo" },
                envio.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The current position becomes the route start, so it is set before the GPS icon is
        // tapped; the unit address is URL-encoded as the destination, with spaces as %20 and the
        // comma as %2C.
        UtilFuncoes.latitudeCorrente = -23.5;
        UtilFuncoes.longitudeCorrente = -46.6;
        clicarNoDialogo(R.id.iconeGps);
        assertEquals("http://maps.google.com/maps?saddr=-23.5,-46.6&daddr=Rua%20Modelo%2C%20100%20-%20Bairro%20Modelo",
                proximaTela(tela).getData().toString());
    }
}
