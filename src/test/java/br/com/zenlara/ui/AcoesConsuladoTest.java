/*
 * Drives the icons in the dialog of a country's first consulate, using the bundled country data.
 * The icons dial a chosen phone, send to a chosen e-mail address and open a route as a maps URL.
 * The tests also check the toasts shown when telephony, numbers, addresses, position or network
 * are missing. Each check taps an icon in the latest dialog and reads the next activity that the
 * consulate list screen started.
 */
package br.com.zenlara.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import br.com.zenlara.ui.util.UtilFuncoes;
import br.com.zenlara.ui.vo.ConsuladoVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The phone, e-mail and route actions of a consulate row (AdaptadorListaConsulados). */
public class AcoesConsuladoTest extends TesteBase {

    /**
     * tocarConsulado sets this, and proxima finds the screen through its context, so proxima must
     * only run after a tap.
     */
    private ListView lista;

    private void tocarConsulado(String nomePais) {
        lista = ListaConsuladosActivityTest.abrir(nomePais);
        clicarLinha(lista, 0);
    }

    private Intent proxima() {
        return proximaTela((Activity) lista.getContext());
    }

    @Test
    public void telefoneEscolhidoAbreODiscador() {
        habilitarTelefonia();
        // Portugal's first consulate has two phones in the data, and row 1 is the second of them.
        tocarConsulado("Portugal");

        clicarNoDialogo(R.id.iconeTelefone);
        ListView telefones = listaDoDialogo(R.id.listaTelefone);
        assertEquals(2, telefones.getAdapter().getCount());
        clicarLinha(telefones, 1);

        Intent discador = proxima();
        assertEquals(Intent.ACTION_DIAL, discador.getAction());
        // The dialed number is the digits with the leading "+", the form
        // formataTelefoneApresentacao produces.
        assertEquals("tel:+550000000102", discador.getData().toString());
    }

    @Test
    public void telefoneSemTelefoniaOuSemNumerosAvisa() {
        // Telephony is not enabled yet, so this first check must give the no-calls toast before
        // any list of numbers appears.
        tocarConsulado("Portugal");
        clicarNoDialogo(R.id.iconeTelefone);
        assertEquals("This device cannot make calls.", ShadowToast.getTextOfLatestToast());

        habilitarTelefonia();
        tocarConsulado("Austria");
        clicarNoDialogo(R.id.iconeTelefone);
        assertEquals("No phone registered.", ShadowToast.getTextOfLatestToast());
        // Null means no dialer was started for Austria, whose consulate has no phones.
        assertNull(proxima());
    }

    @Test
    public void emailEscolhidoAbreOEnvio() {
        tocarConsulado("Portugal");

        clicarNoDialogo(R.id.iconeEmail);
        clicarLinha(listaDoDialogo(R.id.listaEmail), 1);

        Intent seletor = proxima();
        assertEquals(Intent.ACTION_CHOOSER, seletor.getAction());
        Intent envio = seletor.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        // The address goes into EXTRA_EMAIL as a one-element array, which is the form ACTION_SEND
        // expects.
        assertArrayEquals(new String[] { "vistos.portugal@example.org" },
                envio.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void emailSemEnderecosAvisa() {
        tocarConsulado("Austria");
        clicarNoDialogo(R.id.iconeEmail);
        assertEquals("No e-mail registered.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rotaPedePosicaoEConexao() {
        // The position fields start out null here, so the first route attempt must warn about the
        // position.
        tocarConsulado("Germany");
        clicarNoDialogo(R.id.iconeGps);
        assertEquals("Current position unknown. Check the GPS.", ShadowToast.getTextOfLatestToast());

        UtilFuncoes.latitudeCorrente = -23.5;
        UtilFuncoes.longitudeCorrente = -46.6;
        clicarNoDialogo(R.id.iconeGps);
        Intent mapa = proxima();
        assertEquals(Intent.ACTION_VIEW, mapa.getAction());
        // The address is percent-encoded: spaces become %20 and the comma becomes %2C.
        assertEquals("http://maps.google.com/maps?saddr=-23.5,-46.6&daddr=Rua%20Modelo%2C%20200%20-%20Bairro%20Modelo",
                mapa.getData().toString());

        desconectar();
        clicarNoDialogo(R.id.iconeGps);
        assertEquals("No network connection.", ShadowToast.getTextOfLatestToast());
        assertNull(proxima());
    }

    @Test
    public void rotaLevaOEnderecoInteiroOuAvisaQueNaoHa() {
        UtilFuncoes.latitudeCorrente = -23.5;
        UtilFuncoes.longitudeCorrente = -46.6;
        tocarConsulado("Germany");
        ConsuladoVO consulado = (ConsuladoVO) lista.getAdapter().getItem(0);

        // The adapter holds this same object, so changing it changes what the next tap reads.
        // Getting "&" and "#" back intact from getQueryParameter shows they were encoded rather
        // than splitting the URL.
        consulado.setEndereco("Rua A & B, 10 #2");
        clicarNoDialogo(R.id.iconeGps);
        assertEquals("Rua A & B, 10 #2", proxima().getData().getQueryParameter("daddr"));

        consulado.setEndereco(null);
        clicarNoDialogo(R.id.iconeGps);
        assertEquals("No address registered.", ShadowToast.getTextOfLatestToast());
        assertNull(proxima());
    }
}
