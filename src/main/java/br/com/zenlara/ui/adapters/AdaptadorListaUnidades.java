/*
 * Supplies list rows for units, each showing an address and a phone number from UnidadeVO. Tapping
 * a row's containerUnidades opens a dialog from detalhe_opcoes, headed by the address, whose icons
 * dial the single phone number, open an e-mail chooser for the unit's address, or open a maps
 * route from the static current position in UtilFuncoes to the address. Each unit has one phone
 * and one e-mail, so unlike the consulate rows no choice dialog is shown.
 */
package br.com.zenlara.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.zenlara.ui.R;
import br.com.zenlara.ui.util.UtilFuncoes;
import br.com.zenlara.ui.vo.UnidadeVO;

import java.util.List;

public class AdaptadorListaUnidades extends BaseAdapter {

    private Context context;
    private List<UnidadeVO> listaUnidades;
    /**
     * In this class it is only assigned and read inside the row tap handler.
     */
    private AlertDialog.Builder dialogDetalhe;

    /**
     * The argument order is list first, then Context, the opposite of the consulate and country
     * adapters.
     */
    public AdaptadorListaUnidades(List<UnidadeVO> listaUnidades, Context context) {

        this.listaUnidades = listaUnidades;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listaUnidades.size();
    }

    @Override
    public Object getItem(int indice) {
        return listaUnidades.get(indice);
    }

    @Override
    public long getItemId(int indice) {
        return indice;
    }

    @Override
    public View getView(int indice, View view, ViewGroup viewGroup) {

        final UnidadeVO unidade = (UnidadeVO) getItem(indice);

        View pagina = null;

        // A recycled row is reused; the address, the phone and the click listener are set again
        // for the current unit.
        if (view != null) {

            pagina = view;

        } else {

            pagina = LayoutInflater.from(context).inflate(R.layout.item_postos_policiais, null);

        }

        TextView enderecoUnidade = (TextView) pagina.findViewById(R.id.enderecoUnidade);

        TextView telefoneUnidade = (TextView) pagina.findViewById(R.id.telefoneUnidade);

        // Both texts are set with no blank check and no field is hidden, unlike the consulate
        // rows.
        enderecoUnidade.setText(unidade.getEndereco());

        telefoneUnidade.setText(unidade.getTelefone());

        LinearLayout containerUnidades = (LinearLayout) pagina.findViewById(R.id.containerUnidades);

        containerUnidades.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View vista) {

                // The builder is created at tap time, so the dialog always belongs to the tapped
                // unit.
                dialogDetalhe = new AlertDialog.Builder(context);

                View paginaAberta = LayoutInflater.from(context).inflate(R.layout.detalhe_opcoes, null);

                TextView textoCabecalhoConsulado = (TextView) paginaAberta.findViewById(R.id.cabecalhoConsulado);

                textoCabecalhoConsulado.setText(unidade.getEndereco());

                ImageView iconeTelefone = (ImageView) paginaAberta.findViewById(R.id.iconeTelefone);

                iconeTelefone.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View vista) {

                        // When verificaTelefonia returns false the tap shows no message and does
                        // nothing; otherwise the raw number follows tel: and ACTION_DIAL opens the
                        // dialer with it without placing the call.
                        if (UtilFuncoes.verificaTelefonia(context)) {

                            Uri uri = Uri.parse("tel:" + unidade.getTelefone());

                            Intent intentTelefone = new Intent(Intent.ACTION_DIAL, uri);

                            context.startActivity(intentTelefone);

                        }

                    }
                });

                ImageView iconeEmail = (ImageView) paginaAberta.findViewById(R.id.iconeEmail);

                iconeEmail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View vista) {

                        // The e-mail is not checked; the value of getEmail goes as is into the
                        // one-element EXTRA_EMAIL array.
                        Intent intentEmail = new Intent(Intent.ACTION_SEND);
                        intentEmail.setType("text/plain");
                        intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{unidade.getEmail()});
                        intentEmail.putExtra(Intent.EXTRA_SUBJECT, "");

                        context.startActivity(Intent.createChooser(intentEmail, context.getString(R.string.tituloEmail)));

                    }
                });

                ImageView iconeGps = (ImageView) paginaAberta.findViewById(R.id.iconeGps);

                iconeGps.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View vista) {


                        // Connectivity is checked first, toast problemaConexao, then that both
                        // current coordinates are set, toast problemaGps; the address itself is
                        // not checked here.
                        if (UtilFuncoes.verificaConexao(context)) {

                            if (UtilFuncoes.latitudeCorrente != null && UtilFuncoes.longitudeCorrente != null) {

                                // Example: position -23.5/-46.6 and address "Rua B" give
                                // saddr=-23.5,-46.6&daddr=Rua%20B. The address is encoded, so that
                                // an "&" or "#" in it stays part of daddr.
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?saddr=" +
                                                UtilFuncoes.latitudeCorrente + "," + UtilFuncoes.longitudeCorrente +
                                                "&daddr=" + Uri.encode(unidade.getEndereco())));
                                context.startActivity(intent);


                            } else {

                                Toast.makeText(context, context.getString(R.string.problemaGps), Toast.LENGTH_LONG).show();

                            }

                        } else {

                            Toast.makeText(context, context.getString(R.string.problemaConexao), Toast.LENGTH_LONG).show();
                        }
                    }
                });


                // Each tap builds a new dialog from this builder, and cancelable lets the back key
                // close it.
                dialogDetalhe.setView(paginaAberta);
                dialogDetalhe.setCancelable(true);
                dialogDetalhe.show();

            }
        });

        return pagina;

    }

}
