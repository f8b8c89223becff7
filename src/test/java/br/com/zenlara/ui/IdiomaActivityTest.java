/*
 * Tests the language screen, which starts in English with the English button disabled. Each
 * language button relabels the screen, disables itself and enables the other. It also sets both
 * UtilFuncoes.LOCALE_UTILIZADO and the resources' locale. Other tests check that the consulate and
 * police blocks start ListaPaisesActivity and DetalheUnidadeActivity. They also check that a
 * Portuguese choice still holds on a later screen after that screen is recreated.
 */
package br.com.zenlara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.TextView;

import br.com.zenlara.ui.util.UtilFuncoes;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

public class IdiomaActivityTest extends TesteBase {

    private static String texto(IdiomaActivity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private static Locale locale(IdiomaActivity tela) {
        // Reads the locale the resources currently use, which alterarLocale sets.
        return tela.getResources().getConfiguration().locale;
    }

    private static void verificarLabels(IdiomaActivity tela, String... esperados) {
        // Expected texts must be passed in this same id order.
        int[] ids = { R.id.btnOpcaoPortugues, R.id.btnOpcaoIngles, R.id.labelPerdeuPassaporte,
                R.id.labelConsulado, R.id.labelPolicia, R.id.tituloAplicacao };
        for (int i = 0; i < ids.length; i++) {
            assertEquals(esperados[i], texto(tela, ids[i]));
        }
    }

    @Test
    public void abreEmInglesETrocaOsLabelsDeIdioma() {
        IdiomaActivity tela = Robolectric.setupActivity(IdiomaActivity.class);
        Button portugues = (Button) tela.findViewById(R.id.btnOpcaoPortugues);
        Button ingles = (Button) tela.findViewById(R.id.btnOpcaoIngles);

        verificarLabels(tela, "Portuguese", "English", "Lost your passport?", "Consulates",
                "Tourist Police", "Consulate Guide");
        assertFalse(ingles.isEnabled());
        assertEquals(new Locale("en", "US"), locale(tela));

        portugues.performClick();
        verificarLabels(tela, "Português", "Inglês", "Perdeu o passaporte?", "Consulados",
                "Polícia Turística", "Guia de Consulados");
        assertFalse(portugues.isEnabled());
        assertTrue(ingles.isEnabled());
        // The stored code and the live locale must change together, because later screens reapply
        // the code.
        assertEquals("pt_BR", UtilFuncoes.LOCALE_UTILIZADO);
        assertEquals(new Locale("pt", "BR"), locale(tela));

        ingles.performClick();
        verificarLabels(tela, "Portuguese", "English", "Lost your passport?", "Consulates",
                "Tourist Police", "Consulate Guide");
        assertTrue(portugues.isEnabled());
        assertEquals("en_US", UtilFuncoes.LOCALE_UTILIZADO);
        assertEquals(new Locale("en", "US"), locale(tela));
    }

    @Test
    public void blocosAbremConsuladosEPolicia() {
        IdiomaActivity tela = Robolectric.setupActivity(IdiomaActivity.class);

        tela.findViewById(R.id.conteudoConsulado).performClick();
        assertEquals(ListaPaisesActivity.class.getName(),
                proximaTela(tela).getComponent().getClassName());

        tela.findViewById(R.id.conteudoPolicia).performClick();
        assertEquals(DetalheUnidadeActivity.class.getName(),
                proximaTela(tela).getComponent().getClassName());
    }

    @Test
    public void idiomaEscolhidoValeNaTelaSeguinteMesmoRecriada() {
        escolherPortugues();

        // Turning the phone brings back the system's configuration, in English.
        Configuration girada = new Configuration(Resources.getSystem().getConfiguration());
        // A landscape configuration change makes Robolectric recreate the activity. Seeing the
        // Portuguese title afterwards shows the language was reapplied after recreation.
        girada.orientation = Configuration.ORIENTATION_LANDSCAPE;
        DetalheUnidadeActivity policia = Robolectric.buildActivity(DetalheUnidadeActivity.class)
                .setup().configurationChange(girada).get();
        assertEquals("DEATUR - Delegacia Especial de Atendimento ao Turista",
                ((TextView) policia.findViewById(R.id.tituloUnidade)).getText().toString());
    }
}
