/*
 * Opens the consulate list for a country, named as it appears in the current language. The tests
 * check that a row shows each consulate field with its label and that fields without values are
 * hidden, even in a recycled row. They also check that an unknown country leaves the list without
 * an adapter.
 */
package br.com.zenlara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListaConsuladosActivityTest extends TesteBase {

    private static final int[] CAMPOS = { R.id.enderecoConsulado, R.id.faxConsulado,
            R.id.siteConsulado, R.id.nomeChefiaConsulado, R.id.observacaoConsulado,
            R.id.expedienteConsulado, R.id.jurisdicaoConsulado };

    /**
     * AcoesConsuladoTest also uses this. The name must match the current language's file, such as
     * "Germany" in English or "Alemanha" in Portuguese.
     */
    static ListView abrir(String nomePais) {
        Intent intent = new Intent().putExtra("nomePais", nomePais);
        ListaConsuladosActivity tela = Robolectric
                .buildActivity(ListaConsuladosActivity.class, intent).setup().get();
        return (ListView) tela.findViewById(R.id.listaConsulados);
    }

    private static TextView campo(View linha, int id) {
        return (TextView) linha.findViewById(id);
    }

    @Test
    public void mostraCadaCampoComSeuLabel() {
        escolherPortugues();
        ListView lista = abrir("Alemanha");
        View linha = lista.getAdapter().getView(0, null, lista);

        // These follow the order of CAMPOS, and the address line ends with the postal code.
        String[] esperados = {
                "Endereço: Rua Modelo, 200 - Bairro Modelo CEP: 00000-200",
                "Fax: (00) 0000-0104", "Site: http://www.example.org/alemanha",
                "Chefia: Cônsul-Geral Modelo", "Observação: Atendimento com hora marcada",
                "Expediente: Segunda a sexta, das 9h às 12h",
                "Jurisdição: Estados Modelo A e B" };
        assertEquals("Consulado-Geral da Alemanha", campo(linha, R.id.tituloConsulado).getText().toString());
        for (int i = 0; i < CAMPOS.length; i++) {
            assertEquals(View.VISIBLE, campo(linha, CAMPOS[i]).getVisibility());
            assertEquals(esperados[i], campo(linha, CAMPOS[i]).getText().toString());
        }
    }

    @Test
    public void escondeCamposEmBrancoMesmoNaLinhaReaproveitada() {
        ListView completa = abrir("Germany");
        View linha = completa.getAdapter().getView(0, null, completa);
        ListView lista = abrir("South Africa");

        // The fully filled German row is passed in as the recycled view. Every field but the
        // address must therefore be hidden again for South Africa, whose consulate has only an
        // address.
        linha = lista.getAdapter().getView(0, linha, lista);

        assertEquals("Address: Rua Modelo, 203 - Bairro Modelo",
                campo(linha, R.id.enderecoConsulado).getText().toString());
        for (int i = 1; i < CAMPOS.length; i++) {
            assertEquals(View.GONE, campo(linha, CAMPOS[i]).getVisibility());
        }
    }

    @Test
    public void paisDesconhecidoNaoMostraConsulados() {
        // No adapter is set when the name matches no country in the file.
        assertNull(abrir("Atlantida").getAdapter());
    }
}
