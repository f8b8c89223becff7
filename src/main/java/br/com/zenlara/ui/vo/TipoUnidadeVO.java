package br.com.zenlara.ui.vo;

/**
 * Classe VO para representar o tipo de uma unidade.
 */
public class TipoUnidadeVO {
	
	/**
	 * Tipo da unidade.
	 */
	private String tituloTipoUnidade;
	/**
	 * Imagem referente ao tipo da unidade.
	 */
	private Integer imagemUnidade;
	
	/**
	 * @return the tituloTipoUnidade
	 */
	public String getTituloTipoUnidade() {
		return tituloTipoUnidade;
	}
	/**
	 * @param tituloTipoUnidade the tituloTipoUnidade to set
	 */
	public void setTituloTipoUnidade(String tituloTipoUnidade) {
		this.tituloTipoUnidade = tituloTipoUnidade;
	}
	/**
	 * @return the imagemUnidade
	 */
	public Integer getImagemUnidade() {
		// Null until set, so unboxing it to int then throws NullPointerException.
		return imagemUnidade;
	}
	/**
	 * @param imagemUnidade the imagemUnidade to set
	 */
	public void setImagemUnidade(Integer imagemUnidade) {
		// Accepts null, which clears the image.
		this.imagemUnidade = imagemUnidade;
	}
}
