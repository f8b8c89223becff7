/*
 * Shows one fixed screen for a service and four of its addresses, and turns each address row into
 * a small contact dialog. onCreate fills the header and the four rows from string resources. It
 * then gives every row a click listener that inflates the same detalhe_opcoes_deatur layout, sets
 * that layout's header text and wires two icons. The phone icon opens the dialer with that row's
 * number, and the map icon opens a route URL from the current coordinates held in UtilFuncoes to
 * that row's map address. The rows differ only in which resources they read, so any change to the
 * flow must be made in all four.
 */
package br.com.zenlara.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.zenlara.ui.util.UtilFuncoes;

/**
 * Tela que apresenta dados das unidades.
 */
public class DetalheUnidadeActivity extends Activity {

    /**
     * Replaced with a fresh builder on every row tap, so it only ever holds the builder of the
     * latest dialog; nothing reads it between taps.
     */
    private AlertDialog.Builder dialogDetalhe;

    /**
     * Initialised to the activity itself so the anonymous listeners below can reach it, since
     * inside them `this` means the listener rather than the activity.
     */
    private Context context = this;

    /**
     * Runs each time the system saves this activity's state, and hands the activity to
     * UtilFuncoes.atualizarLocaleUtilizado after the base class has written its own state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UtilFuncoes.atualizarLocaleUtilizado(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the platform
        // throws, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar for this screen; the flag and the mask are the same value, so only
        // that one flag is changed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.detalhe_unidade);

        // The header text and icon are fixed resources; every screen built by this class shows the
        // same unit.
        final TextView tituloUnidade = (TextView) findViewById(R.id.tituloUnidade);
        tituloUnidade.setText(getString(R.string.unidadeDeatur));

        final ImageView iconeUnidade = (ImageView) findViewById(R.id.iconeUnidade);
        iconeUnidade.setImageResource(R.drawable.icone_deatur);

        // First of four rows. Each row reads its own set of four strings: the label shown here,
        // the dialog header, the phone number and the map destination.
        final TextView unidadePrincipal = (TextView) findViewById(R.id.unidadePrincipal);
        unidadePrincipal.setText(getString(R.string.enderecoPrincipal));
        unidadePrincipal.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runs on each tap, so a new dialog with a newly inflated view is built every time
                // instead of reusing an earlier one.
                dialogDetalhe = new AlertDialog.Builder(context);
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // Inflated with no parent because setView attaches it to the dialog, so any layout
                // params on the layout's root element are dropped.
                View paginaAberta = layoutInflater.inflate(R.layout.detalhe_opcoes_deatur, null);
                TextView textoCabecalhoUnidadeDeatur = (TextView) paginaAberta
                        .findViewById(R.id.cabecalhoUnidadeDeatur);
                textoCabecalhoUnidadeDeatur.setText(context
                        .getString(R.string.enderecoPrincipalApresentacao));
                ImageView iconeTelefone = (ImageView) paginaAberta.findViewById(R.id.iconeTelefone);
                iconeTelefone.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only when the check returns true is the dialer opened; otherwise a long
                        // toast with problemaTelefonia is shown and nothing else happens.
                        if (UtilFuncoes.verificaTelefonia(context)) {
                            // The stored number first goes through formataTelefoneApresentacao,
                            // and whatever that returns follows "tel:"; Uri.parse does not
                            // validate it.
                            Uri uriTelefone = Uri.parse("tel:"
                                    + UtilFuncoes.formataTelefoneApresentacao(getString(R.string.telefonePrincipal)));
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call, so the user still has to confirm.
                            Intent intentTelefone = new Intent(Intent.ACTION_DIAL, uriTelefone);
                            startActivity(intentTelefone);
                        } else {
                            Toast.makeText(context, context.getString(R.string.problemaTelefonia),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });

                ImageView iconeGps = (ImageView) paginaAberta.findViewById(R.id.iconeGps);
                iconeGps.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Two checks run in order: the connection check first, then both
                        // coordinates. Each failure shows its own toast, so a missing connection
                        // hides any GPS problem.
                        if (UtilFuncoes.verificaConexao(context)) {
                            // A route needs a start point, so if either static coordinate is null
                            // the problemaGps toast is shown instead of opening the map.
                            if (UtilFuncoes.latitudeCorrente != null
                                    && UtilFuncoes.longitudeCorrente != null) {
                                // The start is "latitude,longitude" from the two static fields,
                                // and the destination string is appended as stored, with no
                                // encoding step in this code. For example, coordinates -3.73 and
                                // -38.52 give saddr=-3.73,-38.52.
                                Intent intent = new Intent(
                                        android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?saddr="
                                                + UtilFuncoes.latitudeCorrente
                                                + ","
                                                + UtilFuncoes.longitudeCorrente
                                                + "&daddr="
                                                + context.getString(R.string.enderecoPrincipalMapa)));
                                // An http ACTION_VIEW intent is resolved by the system to any
                                // installed app that handles such links.
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.problemaGps),
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.problemaConexao),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // The dialog has no buttons. Cancelable lets the back key or a tap outside close
                // it, and it stays open after an icon starts the dialer or the map.
                dialogDetalhe.setView(paginaAberta);
                dialogDetalhe.setCancelable(true);
                dialogDetalhe.show();
            }
        });

        // Second row: the same dialog flow as the first, reading the Primeiro resources for the
        // label, header, number and map destination.
        final TextView primeiraUnidade = (TextView) findViewById(R.id.primeiraUnidade);
        primeiraUnidade.setText(getString(R.string.enderecoPrimeiro));
        primeiraUnidade.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogDetalhe = new AlertDialog.Builder(context);
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View paginaAberta = layoutInflater.inflate(R.layout.detalhe_opcoes_deatur, null);
                TextView textoCabecalhoUnidadeDeatur = (TextView) paginaAberta
                        .findViewById(R.id.cabecalhoUnidadeDeatur);
                textoCabecalhoUnidadeDeatur.setText(context
                        .getString(R.string.enderecoPrimeiroApresentacao));
                ImageView iconeTelefone = (ImageView) paginaAberta.findViewById(R.id.iconeTelefone);
                iconeTelefone.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same phone rule as the first row, but with telefonePrimeiro; the toast
                        // text is shared by all rows.
                        if (UtilFuncoes.verificaTelefonia(context)) {
                            Uri uriTelefone = Uri.parse("tel:"
                                    + UtilFuncoes.formataTelefoneApresentacao(getString(R.string.telefonePrimeiro)));
                            Intent intentTelefone = new Intent(Intent.ACTION_DIAL, uriTelefone);
                            startActivity(intentTelefone);
                        } else {
                            Toast.makeText(context, context.getString(R.string.problemaTelefonia),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });

                ImageView iconeGps = (ImageView) paginaAberta.findViewById(R.id.iconeGps);
                iconeGps.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The connection check comes before the coordinates, as in the first row,
                        // so each failure has its own toast.
                        if (UtilFuncoes.verificaConexao(context)) {
                            if (UtilFuncoes.latitudeCorrente != null
                                    && UtilFuncoes.longitudeCorrente != null) {
                                Intent intent = new Intent(
                                        android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?saddr="
                                                + UtilFuncoes.latitudeCorrente
                                                + ","
                                                + UtilFuncoes.longitudeCorrente
                                                + "&daddr="
                                                + context.getString(R.string.enderecoPrimeiroMapa)));
                                // Started through the context field, which is this same activity,
                                // so it behaves like the startActivity call in the phone listener.
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.problemaGps),
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.problemaConexao),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // As in the first row, each tap builds and shows a separate cancelable dialog.
                dialogDetalhe.setView(paginaAberta);
                dialogDetalhe.setCancelable(true);
                dialogDetalhe.show();
            }
        });

        // Third row: the same flow, reading the Segundo resources.
        final TextView segundaUnidade = (TextView) findViewById(R.id.segundaUnidade);
        segundaUnidade.setText(getString(R.string.enderecoSegundo));
        segundaUnidade.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogDetalhe = new AlertDialog.Builder(context);
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View paginaAberta = layoutInflater.inflate(R.layout.detalhe_opcoes_deatur, null);
                TextView textoCabecalhoUnidadeDeatur = (TextView) paginaAberta
                        .findViewById(R.id.cabecalhoUnidadeDeatur);
                textoCabecalhoUnidadeDeatur.setText(context
                        .getString(R.string.enderecoSegundoApresentacao));
                ImageView iconeTelefone = (ImageView) paginaAberta.findViewById(R.id.iconeTelefone);
                iconeTelefone.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the dialer with the formatted telefoneSegundo number only when the
                        // telephony check passes.
                        if (UtilFuncoes.verificaTelefonia(context)) {
                            Uri uriTelefone = Uri.parse("tel:"
                                    + UtilFuncoes.formataTelefoneApresentacao(getString(R.string.telefoneSegundo)));
                            Intent intentTelefone = new Intent(Intent.ACTION_DIAL, uriTelefone);
                            startActivity(intentTelefone);
                        } else {
                            Toast.makeText(context, context.getString(R.string.problemaTelefonia),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });

                ImageView iconeGps = (ImageView) paginaAberta.findViewById(R.id.iconeGps);
                iconeGps.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The map route for this row ends at enderecoSegundoMapa; the start still
                        // comes from the shared static coordinates.
                        if (UtilFuncoes.verificaConexao(context)) {
                            if (UtilFuncoes.latitudeCorrente != null
                                    && UtilFuncoes.longitudeCorrente != null) {
                                Intent intent = new Intent(
                                        android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?saddr="
                                                + UtilFuncoes.latitudeCorrente
                                                + ","
                                                + UtilFuncoes.longitudeCorrente
                                                + "&daddr="
                                                + context.getString(R.string.enderecoSegundoMapa)));
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.problemaGps),
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.problemaConexao),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Shows this row's dialog; the earlier builder in dialogDetalhe has already been
                // replaced at the top of this listener.
                dialogDetalhe.setView(paginaAberta);
                dialogDetalhe.setCancelable(true);
                dialogDetalhe.show();
            }
        });

        // Fourth and last row: the same flow, reading the Terceiro resources.
        final TextView terceiraUnidade = (TextView) findViewById(R.id.terceiraUnidade);
        terceiraUnidade.setText(getString(R.string.enderecoTerceiro));
        terceiraUnidade.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogDetalhe = new AlertDialog.Builder(context);
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View paginaAberta = layoutInflater.inflate(R.layout.detalhe_opcoes_deatur, null);
                TextView textoCabecalhoUnidadeDeatur = (TextView) paginaAberta
                        .findViewById(R.id.cabecalhoUnidadeDeatur);
                textoCabecalhoUnidadeDeatur.setText(context
                        .getString(R.string.enderecoTerceiroApresentacao));
                ImageView iconeTelefone = (ImageView) paginaAberta.findViewById(R.id.iconeTelefone);
                iconeTelefone.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The telephony check decides between the dialer with telefoneTerceiro and
                        // the problemaTelefonia toast.
                        if (UtilFuncoes.verificaTelefonia(context)) {
                            Uri uriTelefone = Uri.parse("tel:"
                                    + UtilFuncoes.formataTelefoneApresentacao(getString(R.string.telefoneTerceiro)));
                            Intent intentTelefone = new Intent(Intent.ACTION_DIAL, uriTelefone);
                            startActivity(intentTelefone);
                        } else {
                            Toast.makeText(context, context.getString(R.string.problemaTelefonia),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });

                ImageView iconeGps = (ImageView) paginaAberta.findViewById(R.id.iconeGps);
                iconeGps.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Uses the same nested checks as the other rows: connection, then both
                        // coordinates, with the destination enderecoTerceiroMapa.
                        if (UtilFuncoes.verificaConexao(context)) {
                            if (UtilFuncoes.latitudeCorrente != null
                                    && UtilFuncoes.longitudeCorrente != null) {
                                Intent intent = new Intent(
                                        android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?saddr="
                                                + UtilFuncoes.latitudeCorrente
                                                + ","
                                                + UtilFuncoes.longitudeCorrente
                                                + "&daddr="
                                                + context.getString(R.string.enderecoTerceiroMapa)));
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.problemaGps),
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.problemaConexao),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Same cancelable, buttonless dialog as the other three rows.
                dialogDetalhe.setView(paginaAberta);
                dialogDetalhe.setCancelable(true);
                dialogDetalhe.show();
            }
        });
    }
}
