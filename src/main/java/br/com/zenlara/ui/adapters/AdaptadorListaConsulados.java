/*
 * Supplies list rows for consulates, filling a recycled or new item_consulado row with a title and
 * up to seven labelled fields, each hidden when its value is null or blank. Tapping a row opens a
 * dialog from detalhe_opcoes with three icons: phone lists the numbers through AdaptadorTelefone,
 * e-mail lists the addresses through AdaptadorEmail, and GPS opens a maps route to the address.
 * The route reads the static latitudeCorrente and longitudeCorrente of UtilFuncoes at tap time,
 * and each action shows a toast when its check or data fails.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.zenlara.ui.R;
import br.com.zenlara.ui.util.UtilFuncoes;
import br.com.zenlara.ui.vo.ConsuladoVO;

import java.util.List;

public class AdaptadorListaConsulados extends BaseAdapter {

    private List<ConsuladoVO> listaConsulados;
    private Context context;
    /**
     * Builder for the row-tap dialog; getView replaces it on every call, and the tap handler uses
     * whichever builder the field holds when the tap happens.
     */
    private AlertDialog.Builder dialogDetalhe;
    /**
     * Builder for the phone choice dialog, created anew on each tap of the phone icon.
     */
    private AlertDialog.Builder dialogEscolhaTelefone;
    /**
     * Builder for the e-mail choice dialog, created anew on each tap of the e-mail icon.
     */
    private AlertDialog.Builder dialogEscolhaEmail;

    /**
     * The list is kept as given; getCount and getItem read it on every call.
     */
    public AdaptadorListaConsulados(Context context, List<ConsuladoVO> listaConsulados) {
        this.context = context;
        this.listaConsulados = listaConsulados;

    }

    @Override
    public int getCount() {
        return listaConsulados.size();
    }

    @Override
    public Object getItem(int indice) {
        return listaConsulados.get(indice);
    }

    @Override
    public long getItemId(int indice) {
        // The position doubles as the id, so an id matches an item only while the list order stays
        // the same.
        return indice;
    }

    @Override
    public View getView(int indice, View view, ViewGroup viewGroup) {

        // Replaced on each call for any row, so after scrolling the field holds the builder from
        // the most recent getView call.
        dialogDetalhe = new AlertDialog.Builder(context);

        final ConsuladoVO consulado = (ConsuladoVO) getItem(indice);

        View paginaConsulado = null;

        // A recycled row is reused as is; the visibility and text of every field, the title and
        // the click listener are all set again below for the current item.
        if (view == null) {

            paginaConsulado = LayoutInflater.from(context).inflate(R.layout.item_consulado, null);

        } else {
            paginaConsulado = view;
        }

        TextView textoTituloConsulado = (TextView) paginaConsulado.findViewById(R.id.tituloConsulado);
        TextView textoEnderecoConsulado = (TextView) paginaConsulado.findViewById(R.id.enderecoConsulado);
        TextView textoFaxConsulado = (TextView) paginaConsulado.findViewById(R.id.faxConsulado);
        TextView textoSiteConsulado = (TextView) paginaConsulado.findViewById(R.id.siteConsulado);
        TextView textoNomeChefia = (TextView) paginaConsulado.findViewById(R.id.nomeChefiaConsulado);
        TextView textoObservacaoConsulado = (TextView) paginaConsulado.findViewById(R.id.observacaoConsulado);
        TextView textoExpedienteConsulado = (TextView) paginaConsulado.findViewById(R.id.expedienteConsulado);
        TextView textoJurisdicaoConsulado = (TextView) paginaConsulado.findViewById(R.id.jurisdicaoConsulado);


        // One builder per field; a field without data leaves its builder empty, so its TextView
        // gets an empty string and stays GONE.
        StringBuilder enderecoCompleto = new StringBuilder();
        StringBuilder faxCompleto = new StringBuilder();
        StringBuilder siteCompleto = new StringBuilder();
        StringBuilder nomeChefiaCompleto = new StringBuilder();
        StringBuilder observacaoCompleto = new StringBuilder();
        StringBuilder expedienteCompleto = new StringBuilder();
        StringBuilder jurisdicaoCompleto = new StringBuilder();


        // Recycled views may have fields hidden by a previous item, so each one is shown again when it has data
        if (consulado.getEndereco() != null && !consulado.getEndereco().trim().equalsIgnoreCase("")) {

            textoEnderecoConsulado.setVisibility(View.VISIBLE);
            // Example: address "Rua A, 10" with CEP "01000-000" becomes the labelEndereco text, ":
            // Rua A, 10", a space, the labelCep text and ": 01000-000"; a null or blank CEP leaves
            // only the address part.
            enderecoCompleto.append(context.getString(R.string.labelEndereco));
            enderecoCompleto.append(": ");
            enderecoCompleto.append(consulado.getEndereco());

            // The CEP is only looked at inside the address branch, so a consulate with a CEP but
            // no address shows neither.
            if (consulado.getCep() != null && !consulado.getCep().trim().equalsIgnoreCase("")) {

                enderecoCompleto.append(" ");
                enderecoCompleto.append(context.getString(R.string.labelCep));
                enderecoCompleto.append(": ");
                enderecoCompleto.append(consulado.getCep());

            }

        } else {

            textoEnderecoConsulado.setVisibility(View.GONE);
        }


        // Each check trims first, so a value of only spaces counts as missing, the same as null.
        if (consulado.getFax() != null && !consulado.getFax().trim().equalsIgnoreCase("")) {

            textoFaxConsulado.setVisibility(View.VISIBLE);
            faxCompleto.append(context.getString(R.string.labelFax));
            faxCompleto.append(": ");
            faxCompleto.append(consulado.getFax());
        } else {

            textoFaxConsulado.setVisibility(View.GONE);
        }

        if (consulado.getUrlSite() != null && !consulado.getUrlSite().trim().equalsIgnoreCase("")) {

            textoSiteConsulado.setVisibility(View.VISIBLE);
            siteCompleto.append(context.getString(R.string.labelSite));
            siteCompleto.append(": ");
            siteCompleto.append(consulado.getUrlSite());
        } else {

            textoSiteConsulado.setVisibility(View.GONE);
        }

        if (consulado.getNomeChefia() != null && !consulado.getNomeChefia().trim().equalsIgnoreCase("")) {

            textoNomeChefia.setVisibility(View.VISIBLE);
            nomeChefiaCompleto.append(context.getString(R.string.labelNomeChefia));
            nomeChefiaCompleto.append(": ");
            nomeChefiaCompleto.append(consulado.getNomeChefia());
        } else {

            textoNomeChefia.setVisibility(View.GONE);
        }

        if (consulado.getObservacao() != null && !consulado.getObservacao().trim().equalsIgnoreCase("")) {

            textoObservacaoConsulado.setVisibility(View.VISIBLE);
            observacaoCompleto.append(context.getString(R.string.labelObservacao));
            observacaoCompleto.append(": ");
            observacaoCompleto.append(consulado.getObservacao());

        } else {

            textoObservacaoConsulado.setVisibility(View.GONE);
        }


        if (consulado.getExpediente() != null && !consulado.getExpediente().trim().equalsIgnoreCase("")) {

            textoExpedienteConsulado.setVisibility(View.VISIBLE);
            expedienteCompleto.append(context.getString(R.string.labelExpediente));
            expedienteCompleto.append(": ");
            expedienteCompleto.append(consulado.getExpediente());

        } else {

            textoExpedienteConsulado.setVisibility(View.GONE);
        }

        if (consulado.getJurisdicao() != null && !consulado.getJurisdicao().trim().equalsIgnoreCase("")) {

            textoJurisdicaoConsulado.setVisibility(View.VISIBLE);
            jurisdicaoCompleto.append(context.getString(R.string.labelJurisdicao));
            jurisdicaoCompleto.append(": ");
            jurisdicaoCompleto.append(consulado.getJurisdicao());

        } else {

            textoJurisdicaoConsulado.setVisibility(View.GONE);
        }

        // The title is set with no blank check; all texts are set after the visibility choices, so
        // hidden fields receive empty strings.
        textoTituloConsulado.setText(consulado.getNomeConsulado());
        textoEnderecoConsulado.setText(enderecoCompleto.toString());
        textoFaxConsulado.setText(faxCompleto.toString());
        textoSiteConsulado.setText(siteCompleto.toString());
        textoNomeChefia.setText(nomeChefiaCompleto.toString());
        textoObservacaoConsulado.setText(observacaoCompleto.toString());
        textoExpedienteConsulado.setText(expedienteCompleto.toString());
        textoJurisdicaoConsulado.setText(jurisdicaoCompleto.toString());

        // A new listener replaces any earlier one on a recycled row, and it captures the final
        // consulado, so a tap acts on the item the row shows now.
        paginaConsulado.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View vista) {

                // The dialog content is inflated on every tap, so the icon listeners below are
                // attached only to this tap's content.
                View paginaAberta = LayoutInflater.from(context).inflate(R.layout.detalhe_opcoes, null);

                TextView textoCabecalhoConsulado = (TextView) paginaAberta.findViewById(R.id.cabecalhoConsulado);

                textoCabecalhoConsulado.setText(consulado.getNomeConsulado());

                ImageView iconeTelefone = (ImageView) paginaAberta.findViewById(R.id.iconeTelefone);


                iconeTelefone.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View vista) {

                        // Without telephony the phone icon shows problemaTelefonia; with telephony
                        // but a null or empty phone list it shows labelSemTelefone instead of an
                        // empty dialog.
                        if (UtilFuncoes.verificaTelefonia(context)) {

                            if (consulado.getListaTelefones() != null && consulado.getListaTelefones().size() > 0) {

                                dialogEscolhaTelefone = new AlertDialog.Builder(context);

                                dialogEscolhaTelefone.setTitle(context.getString(R.string.labelEscolhaTelefone));


                                View paginaListaTelefone = LayoutInflater.from(context).inflate(R.layout.lista_telefone, null);

                                ListView listaTelefones = (ListView) paginaListaTelefone.findViewById(R.id.listaTelefone);

                                // Each entry of the choice list is a row of AdaptadorTelefone,
                                // whose own tap opens the dialer with that number.
                                AdaptadorTelefone adaptadorTelefone = new AdaptadorTelefone(consulado.getListaTelefones(), context);

                                listaTelefones.setAdapter(adaptadorTelefone);

                                // Cancelable lets the back key close the choice dialog without
                                // dialing.
                                dialogEscolhaTelefone.setCancelable(true);
                                dialogEscolhaTelefone.setView(paginaListaTelefone);

                                dialogEscolhaTelefone.show();


                            } else {

                                Toast.makeText(context, context.getString(R.string.labelSemTelefone), Toast.LENGTH_LONG).show();

                            }

                        } else {

                            Toast.makeText(context, context.getString(R.string.problemaTelefonia), Toast.LENGTH_LONG).show();

                        }

                    }
                });

                ImageView iconeEmail = (ImageView) paginaAberta.findViewById(R.id.iconeEmail);


                iconeEmail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View vista) {

                        // E-mail needs no device check; a null or empty address list shows
                        // labelSemEmail instead of opening a dialog.
                        if (consulado.getListaEmails() != null && consulado.getListaEmails().size() > 0) {

                            dialogEscolhaEmail = new AlertDialog.Builder(context);

                            dialogEscolhaEmail.setTitle(context.getString(R.string.labelEscolhaEmail));


                            View paginaListaEmail = LayoutInflater.from(context).inflate(R.layout.lista_email, null);

                            ListView listaEmails = (ListView) paginaListaEmail.findViewById(R.id.listaEmail);

                            // Each AdaptadorEmail row opens a send chooser addressed to its own
                            // address.
                            AdaptadorEmail adaptadorEmail = new AdaptadorEmail(consulado.getListaEmails(), context);

                            listaEmails.setAdapter(adaptadorEmail);

                            dialogEscolhaEmail.setCancelable(true);
                            dialogEscolhaEmail.setView(paginaListaEmail);

                            dialogEscolhaEmail.show();


                        } else {

                            Toast.makeText(context, context.getString(R.string.labelSemEmail), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                ImageView iconeGps = (ImageView) paginaAberta.findViewById(R.id.iconeGps);

                iconeGps.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View vista) {


                        // Checks run in order: connectivity first, toast problemaConexao; then
                        // both current coordinates set, toast problemaGps; then the address.
                        if (UtilFuncoes.verificaConexao(context)) {

                            // Both coordinates are static fields of UtilFuncoes read at tap time,
                            // so the route starts from the position stored when the icon is
                            // tapped, not when the row was built.
                            if (UtilFuncoes.latitudeCorrente != null && UtilFuncoes.longitudeCorrente != null) {

                                // Example: position -23.5/-46.6 and address "Rua A" give
                                // saddr=-23.5,-46.6&daddr=Rua%20A. The address is encoded, so that
                                // an "&" or "#" in it stays part of daddr. A consulate without an
                                // address gets the labelSemEndereco toast instead.
                                if (consulado.getEndereco() != null && !consulado.getEndereco().trim().equalsIgnoreCase("")) {
                                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?saddr=" +
                                                    UtilFuncoes.latitudeCorrente + "," + UtilFuncoes.longitudeCorrente +
                                                    "&daddr=" + Uri.encode(consulado.getEndereco())));
                                    context.startActivity(intent);
                                } else {

                                    Toast.makeText(context, context.getString(R.string.labelSemEndereco), Toast.LENGTH_LONG).show();
                                }


                            } else {

                                Toast.makeText(context, context.getString(R.string.problemaGps), Toast.LENGTH_LONG).show();

                            }

                        } else {

                            Toast.makeText(context, context.getString(R.string.problemaConexao), Toast.LENGTH_LONG).show();
                        }
                    }
                });


                // The content goes on the builder that dialogDetalhe holds at tap time, and show
                // creates and displays a new dialog from it.
                dialogDetalhe.setView(paginaAberta);
                dialogDetalhe.setCancelable(true);
                dialogDetalhe.show();

            }
        });

        return paginaConsulado;
    }
}
