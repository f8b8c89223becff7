/*
 * Unit-tests two UtilFuncoes helpers: phone text cleanup and sampled bitmap decoding.
 */
package br.com.zenlara.ui.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import br.com.zenlara.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilFuncoesTest {

    @Test
    public void telefoneFicaSoComDigitosEMaisInicial() {
        // Parentheses, spaces and dashes are dropped, and a leading plus is kept.
        assertEquals("0000000001", UtilFuncoes.formataTelefoneApresentacao("(00) 0000-0001"));
        assertEquals("+552122223333",
                UtilFuncoes.formataTelefoneApresentacao("+55 (21) 2222-3333"));
    }

    @Test
    public void bandeiraReduzidaSemFicarMenorQueOPedido() {
        Context context = RuntimeEnvironment.getApplication();
        // The placeholder flags are 60x40 pixels.
        Bitmap metade = UtilFuncoes.decodeSampledBitmapFromResource(context.getResources(),
                R.drawable.flag_alemanha, 30, 20);
        // Requesting 30x20 from a 60x40 image allows halving, so the width comes out at 30.
        assertEquals(30, metade.getWidth());
        Bitmap inteira = UtilFuncoes.decodeSampledBitmapFromResource(context.getResources(),
                R.drawable.flag_alemanha, 31, 10);
        // Halving would leave the width at 30, below the requested 31, so the bitmap is decoded at
        // its full width of 60.
        assertEquals(60, inteira.getWidth());
    }
}
