package br.com.zenlara.ui.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Classe VO para representar um consulado.
 */
public class ConsuladoVO implements Serializable{
	
	/**
	 * Nome do consulado.
	 */
	private String nomeConsulado;
	/**
	 * Endereço completo do consulado.
	 */
	private String endereco;
	/**
	 * Cep do consulado.
	 */
	private String cep;
	/**
	 * Telefones do consulado.
	 */
	private List<TelefoneVO> listaTelefones;
	/**
	 * Fax do consulado.
	 */
	private String fax;
	/**
	 * Geral
	 */
	private String geral;
	/**
	 * Honorário.
	 */
	private String honorario;
	/**
	 * Indica o site do consulado.
	 */
	private String urlSite;
	/**
	 * Representa o chefe da chefia do consulado de um país.
	 */
	private String nomeChefia;
	/**
	 * Observação sobre o consulado.
	 */
	private String observacao;
	/**
	 * Indica o expediente de comercial do consulado.
	 */
	private String expediente;
	/**
	 * Indica a jurisdiçao do consulado.
	 */
	private String jurisdicao;
	/**
	 * Representa a lista de email's do consulado.
	 */
	private List<EmailVO> listaEmails;
	
	/**
	 * @return the nomeConsulado
	 */
	public String getNomeConsulado() {
		return nomeConsulado;
	}
	/**
	 * @param nomeConsulado the nomeConsulado to set
	 */
	public void setNomeConsulado(String nomeConsulado) {
		this.nomeConsulado = nomeConsulado;
	}

	/**
	 * @return the endereco
	 */
	public String getEndereco() {
		return endereco;
	}
	/**
	 * @param endereco the endereco to set
	 */
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	/**
	 * @return the cep
	 */
	public String getCep() {
		return cep;
	}
	/**
	 * @param cep the cep to set
	 */
	public void setCep(String cep) {
		// Kept as free text, with no format or length checked here.
		this.cep = cep;
	}
	
	/**
	 * @return the listaTelefones
	 */
	public List<TelefoneVO> getListaTelefones() {
		// Returns the stored list itself, not a copy, so changes made by the caller alter this
		// consulate. It is null until a list is set.
		return listaTelefones;
	}
	/**
	 * @param listaTelefones the listaTelefones to set
	 */
	public void setListaTelefones(List<TelefoneVO> listaTelefones) {
		// Keeps the caller's reference. Serializing this object only succeeds if the list
		// implementation and every TelefoneVO in it are serializable.
		this.listaTelefones = listaTelefones;
	}
	/**
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}
	/**
	 * @param fax the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}
	/**
	 * @return the geral
	 */
	public String getGeral() {
		return geral;
	}
	/**
	 * @param geral the geral to set
	 */
	public void setGeral(String geral) {
		this.geral = geral;
	}
	/**
	 * @return the honorario
	 */
	public String getHonorario() {
		return honorario;
	}
	/**
	 * @param honorario the honorario to set
	 */
	public void setHonorario(String honorario) {
		this.honorario = honorario;
	}
	
	/**
	 * @return the urlSite
	 */
	public String getUrlSite() {
		return urlSite;
	}
	/**
	 * @param urlSite the urlSite to set
	 */
	public void setUrlSite(String urlSite) {
		// Stored as given, without checking that it is a valid URL.
		this.urlSite = urlSite;
	}
	/**
	 * @return the nomeChefia
	 */
	public String getNomeChefia() {
		return nomeChefia;
	}
	/**
	 * @param nomeChefia the nomeChefia to set
	 */
	public void setNomeChefia(String nomeChefia) {
		this.nomeChefia = nomeChefia;
	}
	/**
	 * @return the observacao
	 */
	public String getObservacao() {
		return observacao;
	}
	/**
	 * @param observacao the observacao to set
	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	/**
	 * @return the expediente
	 */
	public String getExpediente() {
		return expediente;
	}
	/**
	 * @param expediente the expediente to set
	 */
	public void setExpediente(String expediente) {
		this.expediente = expediente;
	}
	/**
	 * @return the jurisdicao
	 */
	public String getJurisdicao() {
		return jurisdicao;
	}
	/**
	 * @param jurisdicao the jurisdicao to set
	 */
	public void setJurisdicao(String jurisdicao) {
		this.jurisdicao = jurisdicao;
	}
	/**
	 * @return the listaEmails
	 */
	public List<EmailVO> getListaEmails() {
		// As with the phones, the live list is returned, or null if none was ever set.
		return listaEmails;
	}
	/**
	 * @param listaEmails the listaEmails to set
	 */
	public void setListaEmails(List<EmailVO> listaEmails) {
		// Stored by reference. The list and its EmailVO elements must be serializable for this
		// object to be serialized.
		this.listaEmails = listaEmails;
	}
}
