package br.com.zenlara.ui.vo;

import br.com.zenlara.ui.util.UtilFuncoes;

import java.io.Serializable;
import java.util.List;

/**
 * Classe VO para representar um país.
 */
public class PaisVO implements Serializable, Comparable<PaisVO>{
	
	/**
	 * Nome do país.
	 */
	private String nomePais;
	/**
	 * Imagem da bandeira do país.
	 */
	private String imagemBandeira;
	/**
	 * Lista com os consulados de um país.
	 */
	private List<ConsuladoVO> listaConsulados;
	
	/**
	 * @return the nomePais
	 */
	public String getNomePais() {
		return nomePais;
	}
	/**
	 * @param nomePais the nomePais to set
	 */
	public void setNomePais(String nomePais) {
		this.nomePais = nomePais;
	}
	/**
	 * @return the imagemBandeira
	 */
	public String getImagemBandeira() {
		return imagemBandeira;
	}
	/**
	 * @param imagemBandeira the imagemBandeira to set
	 */
	public void setImagemBandeira(String imagemBandeira) {
		this.imagemBandeira = imagemBandeira;
	}
	/**
	 * @return the listaConsulados
	 */
	public List<ConsuladoVO> getListaConsulados() {
		return listaConsulados;
	}
	/**
	 * @param listaConsulados the listaConsulados to set
	 */
	public void setListaConsulados(List<ConsuladoVO> listaConsulados) {
		this.listaConsulados = listaConsulados;
	}

	/**
	 * Reescrita do método compareTo da interface Comparable
	 * 
	 * Método de comparação dos nomes dos paises, sem acentos.
	 */
	@Override
	public int compareTo(PaisVO pais) {
		// Throws NullPointerException when pais is null. The ordering uses String.compareTo on the
		// accent-free names, so it is case-sensitive. Two countries with the same name give 0 even
		// though equals is identity, so a sorted set keeps only one of them.
		return UtilFuncoes.removerAcentos(this.getNomePais()).compareTo(UtilFuncoes.removerAcentos(pais.getNomePais()));
	}

}
