/*
 * The start screen: it chooses the display language and leads either to the country list or to the
 * unit details screen. Each time it is created it forces English, stores "en_US" in
 * UtilFuncoes.LOCALE_UTILIZADO and switches the locale. Each language button writes the matching
 * code to that static field, switches the locale and calls alterarLabelsTela to reload every
 * visible text. Other screens read LOCALE_UTILIZADO, so the choice made here carries over to them.
 */
package br.com.zenlara.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.zenlara.ui.util.UtilFuncoes;

import java.util.List;
import java.util.Locale;

/**
 * Tela que solicita escolha do idioma de exibição do App.
 */
public class IdiomaActivity extends Activity {

    /**
     * Context da classe.
     */
    private Context context = this;

    /**
     * Botao que seleciona portugues como opcao de idioma.
     */
    private Button btnOpcaoPortugues;

    /**
     * Botao que seleciona ingles como opcao de idioma.
     */
    private Button btnOpcaoIngles;

    /**
     * Label apresentando texto "Perdeu o Passaporte".
     */
    private TextView labelPerdeuPassaporte;

    /**
     * Label da opcao de consulados.
     */
    private TextView labelConsulado;

    /**
     * Label of the police option, filled again by alterarLabelsTela after every language change.
     */
    private TextView labelPolicia;

    /**
     * Label no rodapé com o titulo do aplicativo.
     */
    private TextView tituloAplicativo;

    private List<String> listaIdiomas;

    /**
     * Hands the activity to UtilFuncoes.atualizarLocaleUtilizado after the base class has saved
     * its state, as the other screens do.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UtilFuncoes.atualizarLocaleUtilizado(this);
    }

    /**
     * Metodo inicial da tela.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.escolha_idioma);

        btnOpcaoPortugues = (Button) findViewById(R.id.btnOpcaoPortugues);
        btnOpcaoIngles = (Button) findViewById(R.id.btnOpcaoIngles);
        // Every creation resets the choice to English. The disabled button marks the current
        // language, so the Portuguese button stays enabled and the English one is disabled.
        UtilFuncoes.LOCALE_UTILIZADO = "en_US";
        btnOpcaoPortugues.setEnabled(true);
        btnOpcaoIngles.setEnabled(false);
        // The locale must change before alterarLabelsTela runs, because that method reads its
        // strings through getString under the current locale.
        UtilFuncoes.alterarLocale(this, new Locale("en", "US"));
        alterarLabelsTela();

        btnOpcaoPortugues.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the code before switching the locale; the list screens compare this exact
                // "pt_BR" value, ignoring case, to pick the Portuguese country list.
                UtilFuncoes.LOCALE_UTILIZADO = "pt_BR";
                btnOpcaoPortugues.setEnabled(false);
                btnOpcaoIngles.setEnabled(true);
                UtilFuncoes.alterarLocale(IdiomaActivity.this, new Locale("pt", "BR"));
                alterarLabelsTela();
            }
        });

        btnOpcaoIngles.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mirrors the Portuguese handler: any value other than "pt_BR" makes the list
                // screens use the English country list.
                UtilFuncoes.LOCALE_UTILIZADO = "en_US";
                btnOpcaoPortugues.setEnabled(true);
                btnOpcaoIngles.setEnabled(false);
                UtilFuncoes.alterarLocale(IdiomaActivity.this, new Locale("en", "US"));
                alterarLabelsTela();
            }
        });

        // Whole rows, not only their labels, take the taps that open the next screens.
        LinearLayout conteudoConsulado = (LinearLayout) findViewById(R.id.conteudoConsulado);
        LinearLayout conteudoPolicia = (LinearLayout) findViewById(R.id.conteudoPolicia);

        conteudoConsulado.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the country list, which reads the language from LOCALE_UTILIZADO rather
                // than from this intent.
                Intent intentConsulado = new Intent(IdiomaActivity.this, ListaPaisesActivity.class);
                startActivity(intentConsulado);
            }
        });

        conteudoPolicia.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the unit details screen, which takes no extras.
                Intent intentUnidades = new Intent(IdiomaActivity.this,
                        DetalheUnidadeActivity.class);
                startActivity(intentUnidades);
            }
        });
    }

    /**
     * Finds the views again and sets each text from resources, so the screen matches the latest
     * locale. It must run after setContentView, or the lookups return null.
     */
    public void alterarLabelsTela() {
        btnOpcaoPortugues = (Button) findViewById(R.id.btnOpcaoPortugues);
        btnOpcaoIngles = (Button) findViewById(R.id.btnOpcaoIngles);
        labelPerdeuPassaporte = (TextView) findViewById(R.id.labelPerdeuPassaporte);
        labelConsulado = (TextView) findViewById(R.id.labelConsulado);
        labelPolicia = (TextView) findViewById(R.id.labelPolicia);
        btnOpcaoPortugues.setText(getString(R.string.idiomaPortugues));
        btnOpcaoIngles.setText(getString(R.string.idiomaIngles));
        labelPerdeuPassaporte.setText(getString(R.string.label_perdeu_passaporte));
        labelConsulado.setText(getString(R.string.label_consulado));
        labelPolicia.setText(getString(R.string.label_policia));

        // The app title lives inside the included footer, so it is looked up through the footer
        // view.
        View rodape = findViewById(R.id.rodape);
        TextView tituloAplicacao = (TextView) rodape.findViewById(R.id.tituloAplicacao);
        tituloAplicacao.setText(getString(R.string.label_titulo_app));
    }
}
