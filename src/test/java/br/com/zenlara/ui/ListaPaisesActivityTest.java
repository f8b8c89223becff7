/*
 * Checks the country list screen. In Portuguese it lists the six countries with their accented
 * names and a flag, ordered as if unaccented. Tapping a row starts ListaConsuladosActivity with
 * the country's name. In English, the names and their order come from the English file.
 */
package br.com.zenlara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListaPaisesActivityTest extends TesteBase {

    @Test
    public void listaPaisesSemAcentoComBandeiraEAbreConsulados() {
        escolherPortugues();
        ListaPaisesActivity tela = Robolectric.setupActivity(ListaPaisesActivity.class);
        ListView lista = (ListView) tela.findViewById(R.id.listaPaises);

        // By code point, "Á" sorts after every unaccented letter, so this order shows that names
        // are compared without their accents.
        String[] esperados = { "África do Sul", "Alemanha", "Áustria", "Costa do Marfim",
                "Estados Unidos", "Portugal" };
        assertEquals(esperados.length, lista.getAdapter().getCount());
        for (int i = 0; i < esperados.length; i++) {
            View linha = lista.getAdapter().getView(i, null, lista);
            assertEquals(esperados[i],
                    ((TextView) linha.findViewById(R.id.labelNomePais)).getText().toString());
            assertNotNull(((ImageView) linha.findViewById(R.id.imagemPais)).getDrawable());
        }

        // Row 1 is Alemanha, and its name travels in the "nomePais" extra.
        lista.getAdapter().getView(1, null, lista).findViewById(R.id.containerPais).performClick();
        Intent consulados = proximaTela(tela);
        assertEquals(ListaConsuladosActivity.class.getName(),
                consulados.getComponent().getClassName());
        assertEquals("Alemanha", consulados.getStringExtra("nomePais"));
    }

    @Test
    public void inglesListaOsPaisesEmIngles() {
        ListaPaisesActivity tela = Robolectric.setupActivity(ListaPaisesActivity.class);
        ListView lista = (ListView) tela.findViewById(R.id.listaPaises);

        View primeira = lista.getAdapter().getView(0, null, lista);
        // Sorted by their English names, Austria comes first.
        assertEquals("Austria",
                ((TextView) primeira.findViewById(R.id.labelNomePais)).getText().toString());
    }
}
