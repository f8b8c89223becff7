/*
 * Checks the police-unit screen: its title and icon, and the four unit blocks with their
 * addresses. Each block opens a dialog whose header joins the address and phone with " - ". The
 * dialog's icons dial the phone or build a maps route from the current position. When telephony,
 * position or network is missing, a toast appears instead and nothing is started.
 */
package br.com.zenlara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.zenlara.ui.util.UtilFuncoes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DetalheUnidadeActivityTest extends TesteBase {

    /**
     * The order matches the arrays of expected texts in the tests, entry by entry.
     */
    private static final int[] UNIDADES = { R.id.unidadePrincipal, R.id.primeiraUnidade,
            R.id.segundaUnidade, R.id.terceiraUnidade };

    private DetalheUnidadeActivity tela;

    private String texto(int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private void tocar(int unidade) {
        tela.findViewById(unidade).performClick();
    }

    @Test
    public void cadaUnidadeMostraEnderecoEDiscaSeuTelefone() {
        habilitarTelefonia();
        tela = Robolectric.setupActivity(DetalheUnidadeActivity.class);
        assertEquals("DEATUR - Tourist Police", texto(R.id.tituloUnidade));
        assertNotNull(((ImageView) tela.findViewById(R.id.iconeUnidade)).getDrawable());

        // Only the main unit's text carries the "Main unit: " label. The dialog header keeps that
        // label, but the route destinations in the last test drop it.
        String[] enderecos = { "Main unit: Rua Modelo, 100 - Bairro Modelo",
                "Parque Modelo - Pavilhões de Exemplo", "Terminal Modelo A", "Terminal Modelo B" };
        String[] cabecalhos = { "Main unit: Rua Modelo, 100 - Bairro Modelo - (00) 0000-0001",
                "Parque Modelo - Pavilhões de Exemplo - (00) 0000-0002",
                "Terminal Modelo A - (00) 0000-0003", "Terminal Modelo B - (00) 0000-0004" };
        for (int i = 0; i < UNIDADES.length; i++) {
            assertEquals(enderecos[i], texto(UNIDADES[i]));
            tocar(UNIDADES[i]);
            TextView cabecalho = (TextView) ShadowAlertDialog.getLatestAlertDialog()
                    .findViewById(R.id.cabecalhoUnidadeDeatur);
            assertEquals(cabecalhos[i], cabecalho.getText().toString());
            clicarNoDialogo(R.id.iconeTelefone);
            Intent discador = proximaTela(tela);
            assertEquals(Intent.ACTION_DIAL, discador.getAction());
            // "(00) 0000-0001" reduced to its digits is "0000000001", so unit i dials "000000000"
            // followed by i + 1.
            assertEquals("tel:000000000" + (i + 1), discador.getData().toString());
        }
    }

    @Test
    public void discarSemTelefoniaAvisa() {
        // Telephony is not enabled in this test, so dialing must warn instead of starting the
        // dialer.
        tela = Robolectric.setupActivity(DetalheUnidadeActivity.class);
        tocar(R.id.segundaUnidade);
        clicarNoDialogo(R.id.iconeTelefone);
        assertEquals("This device cannot make calls.", ShadowToast.getTextOfLatestToast());
        assertNull(proximaTela(tela));
    }

    @Test
    public void rotaDeCadaUnidadePedePosicaoEConexao() {
        tela = Robolectric.setupActivity(DetalheUnidadeActivity.class);
        // The position is still null at this point, so the first route gives the GPS toast.
        tocar(R.id.unidadePrincipal);
        clicarNoDialogo(R.id.iconeGps);
        assertEquals("Current position unknown. Check the GPS.", ShadowToast.getTextOfLatestToast());

        UtilFuncoes.latitudeCorrente = -23.5;
        UtilFuncoes.longitudeCorrente = -46.6;
        String[] destinos = { "Rua Modelo, 100 - Bairro Modelo",
                "Parque Modelo - Pavilhões de Exemplo", "Terminal Modelo A", "Terminal Modelo B" };
        for (int i = 0; i < UNIDADES.length; i++) {
            tocar(UNIDADES[i]);
            clicarNoDialogo(R.id.iconeGps);
            assertEquals("http://maps.google.com/maps?saddr=-23.5,-46.6&daddr=" + destinos[i],
                    proximaTela(tela).getData().toString());
        }

        // After desconectar, the route warns even though a position is now known.
        desconectar();
        tocar(R.id.terceiraUnidade);
        clicarNoDialogo(R.id.iconeGps);
        assertEquals("No network connection.", ShadowToast.getTextOfLatestToast());
    }
}
