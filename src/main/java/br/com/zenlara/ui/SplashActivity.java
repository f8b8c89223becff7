/*
 * Shows a fullscreen splash screen while the app starts. It records "pt_BR" or "en_US" in
 * UtilFuncoes.LOCALE_UTILIZADO and starts a position lookup. A background task then reads two
 * country lists into static fields, pauses, and opens IdiomaActivity.
 */
package br.com.zenlara.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import br.com.zenlara.ui.util.UtilFuncoes;

import java.util.Locale;

public class SplashActivity extends Activity {

	private ProgressDialog dialogoCarregando;

	private int tempoSplash = 3000;

	/**
	 * Holds the activity itself so the inner task can pass it to UtilFuncoes and Intent.
	 */
	private Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/*
		 * Obtem o Locale utilizado no sistema e alimenta a 
		 * variavel LOCALE_UTILIZADO com o valor correspondente.
		 */
		Locale locale = Locale.getDefault();
		
		// Only an exact match counts: a default locale of "pt_PT" or "es_ES" falls back to
		// "en_US".
		if(locale.toString().equalsIgnoreCase("pt_BR")){
			UtilFuncoes.LOCALE_UTILIZADO = "pt_BR";
		}else{
			UtilFuncoes.LOCALE_UTILIZADO = "en_US";			
		}
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash_layout);

		UtilFuncoes.buscarPosicaoCorrente(context);

		InicializaAplicacao inicializacao = new InicializaAplicacao();
		inicializacao.execute();

	}

	private class InicializaAplicacao extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {
			
			// Both language lists are read, whatever locale was chosen, into static fields shared
			// with other screens.
			UtilFuncoes.listaPaisesPt = UtilFuncoes.leitorArquivoXml(context, "pt_BR");
			UtilFuncoes.listaPaisesEn = UtilFuncoes.leitorArquivoXml(context, "en_US");

			try {
				// The 2000 ms pause comes after the reads, so the splash lasts about two seconds
				// plus the reading time.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Finishing the splash keeps it off the back stack, so pressing back on the next
			// screen does not return here.
			finish();
			startActivity(new Intent(context, IdiomaActivity.class));

		}
	}
}
