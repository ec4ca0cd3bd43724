/*
 * Carries one configuration payload decoded by Gson, with fields named for policy texts, contact
 * links, payment and QR settings, deposit form rules, tutorial links, OTP settings, invoice header
 * text and coin rates. Every one of the 53 fields has a @SerializedName, so a Java field can be
 * renamed safely, but changing an annotation breaks decoding. All values are Strings, including
 * flags, amounts and rates, and the class does no parsing or checking. Instances come from the
 * no-argument constructor filled by Gson, or from the 53-argument constructor, and the setters
 * replace single values afterwards.
 */
package com.norravia.model;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * The policy texts and deposit terms below are stored exactly as the JSON gives them; nothing
	 * here trims, decodes or checks their content.
	 */
	@SerializedName("terms_n_conditions")
	private String termsNConditions;

	@SerializedName("privacy_policy")
	private String privacyPolicy;

	@SerializedName("refund_policy")
	private String refundPolicy;

	@SerializedName("shipping_policy")
	private String shippingPolicy;

	@SerializedName("depo_terms")
	private String depoTerms;

	/**
	 * This key and the next two link keys differ from their field names, so searching for a server
	 * key must match the annotation text, not the Java name.
	 */
	@SerializedName("walink")
	private String whatsAppLink;

	@SerializedName("telglink")
	private String telegramLink;

	@SerializedName("msnglink")
	private String messengerLink;

	/**
	 * From here on, most fields put the annotation and declaration on one line; Gson maps them the
	 * same way as the two-line form above.
	 */
	@SerializedName("support_phone") private String supportPhone;

	/**
	 * Flags such as this one and upi_pay_on, qr_pay_on, cflive and depo_on are Strings; a JSON
	 * true arrives as the text "true", so every caller must agree on the exact value that means
	 * on.
	 */
	@SerializedName("upi_capture_on") private String upiCaptureOn;

	@SerializedName("upi_id")
	private String upiId;

	/**
	 * The qr_ fields are kept as separate Strings, and combining them into any payload is left to
	 * the code that reads them.
	 */
	@SerializedName("qr_pn") private String qrProfileName;

	@SerializedName("qr_upi") private String qrUpiId;

	@SerializedName("qr_mc")  private String qrMc;

	@SerializedName("qr_mode") private String qrMode;

	@SerializedName("qr_orgid") private String qrOrgId;

	@SerializedName("paytmqr") private String paytmQR;

	@SerializedName("qr_sign") private String qrSign;

	@SerializedName("upi_pay_on") private String isUPIPaymentOn;

	@SerializedName("qr_pay_on") private String isQRPaymentOn;

	/**
	 * The minimum deposit is text; a caller comparing it with an amount must parse it first, and a
	 * null or non-numeric value fails in that caller, not here.
	 */
	@SerializedName("min_inr_depo") private String minimumINRDeposit;

	@SerializedName("upi_support") private String upiSupportLink;

	/**
	 * These gateway settings arrive with the rest of the payload, and this class only holds them;
	 * nothing in it reads or sends them.
	 */
	@SerializedName("cfappid") private String cashfreeAppId;

	@SerializedName("cfsecret") private String cashfreeSecretKey;

	@SerializedName("cfnotifyurl") private String cashfreeNotifyUrl;

	@SerializedName("cflive") private String isCashfreeLive;

	@SerializedName("depo_on") private String isDepositEnabled;

	@SerializedName("depo_msg") private String depositNotes;

	/**
	 * Each deposit tutorial link has its own key; the _bd and _in values are not derived from
	 * depo_tut_link, so any of the three can be null while the others are set.
	 */
	@SerializedName("depo_tut_link") private String depoTutLink;

	@SerializedName("depo_tut_link_bd") private String depoTutLinkBd;

	@SerializedName("depo_tut_link_in") private String depoTutLinkIn;

	@SerializedName("bkup_tut_link") private String bkupTutLink;

	/**
	 * The five deposit form flags are independent Strings, and no rule here links txnimgskip to
	 * txnimgreq, so any dependency between them is enforced by callers.
	 */
	@SerializedName("txnidreq") private String isDepoTxnIdReq;

	@SerializedName("bnknamereq") private String isDepoBankNameReq;

	@SerializedName("bnkmobireq") private String isDepoBankMobileReq;

	@SerializedName("txnimgreq") private String isDepoTxnImgReq;

	@SerializedName("txnimgskip") private String isDepoTxnImgSkippable;

	/**
	 * Each language has a separate redeem tutorial key; a missing language comes back as null,
	 * with no fallback to another language.
	 */
	@SerializedName("rdm_tut_link_eng") private String rdmTutorialLinkEnglish;

	@SerializedName("rdm_tut_link_hind") private String rdmTutorialLinkHindi;

	@SerializedName("rdm_tut_link_beng") private String rdmTutorialLinkBengali;

	/**
	 * otp_ver_req is a separate key from otp_api, so having one of these values does not by itself
	 * tell a caller whether verification is required.
	 */
	@SerializedName("otp_api") private String otpApi;

	@SerializedName("otp_ver_req") private String otpVerificationRequired;

	/**
	 * The invoice header values are plain text with no format checks; for example, the GST and
	 * phone numbers are kept exactly as sent.
	 */
	@SerializedName("inv_title") private String invTitle;

	@SerializedName("inv_gst_no") private String invGstNo;

	@SerializedName("inv_reg_no") private String invRegNo;

	@SerializedName("inv_ph_no") private String invPhNo;

	@SerializedName("show_img_alerts") private String showImgAlerts;

	/**
	 * Coin rates per currency are decimal text. For example, if coin_inr is "2.5", converting 40
	 * coins gives 100 only after a caller parses it; this class returns "2.5" unchanged.
	 */
	@SerializedName("coin_bdt") private String bdtValueOfCoin;

	@SerializedName("coin_inr") private String inrValueOfCoin;

	@SerializedName("coin_usdt") private String usdtValueOfCoin;

	/**
	 * Each currency has a matching pair of values: bdt, inr and usdt each have a coin_ key and a
	 * min_trans_ key, and nothing here checks that both are present.
	 */
	@SerializedName("min_trans_bdt") private String minCoinTransForBdt;

	@SerializedName("min_trans_inr") private String minCoinTransForInr;

	@SerializedName("min_trans_usdt") private String minCoinTransForUsdt;

	/**
	 * Gson creates instances through this constructor and then fills the fields by reflection, so
	 * absent keys stay null.
	 */
	public Data(){}

	/**
	 * The 53 String parameters follow the field declaration order; a misplaced argument still
	 * compiles, so check the order against the field list when adding or removing a field.
	 */
	public Data(String termsNConditions, String privacyPolicy, String refundPolicy, String shippingPolicy, String depoTerms, String whatsAppLink, String telegramLink, String messengerLink, String supportPhone, String upiCaptureOn, String upiId, String qrProfileName, String qrUpiId, String qrMc, String qrMode, String qrOrgId, String paytmQR, String qrSign, String isUPIPaymentOn, String isQRPaymentOn, String minimumINRDeposit, String upiSupportLink, String cashfreeAppId, String cashfreeSecretKey, String cashfreeNotifyUrl, String isCashfreeLive, String isDepositEnabled, String depositNotes, String depoTutLink, String depoTutLinkBd, String depoTutLinkIn, String bkupTutLink, String isDepoTxnIdReq, String isDepoBankNameReq, String isDepoBankMobileReq, String isDepoTxnImgReq, String isDepoTxnImgSkippable, String rdmTutorialLinkEnglish, String rdmTutorialLinkHindi, String rdmTutorialLinkBengali, String otpApi, String otpVerificationRequired, String invTitle, String invGstNo, String invRegNo, String invPhNo, String showImgAlerts, String bdtValueOfCoin, String inrValueOfCoin, String usdtValueOfCoin, String minCoinTransForBdt, String minCoinTransForInr, String minCoinTransForUsdt) {
		this.termsNConditions = termsNConditions;
		this.privacyPolicy = privacyPolicy;
		this.refundPolicy = refundPolicy;
		this.shippingPolicy = shippingPolicy;
		this.depoTerms = depoTerms;
		this.whatsAppLink = whatsAppLink;
		this.telegramLink = telegramLink;
		this.messengerLink = messengerLink;
		this.supportPhone = supportPhone;
		this.upiCaptureOn = upiCaptureOn;
		this.upiId = upiId;
		this.qrProfileName = qrProfileName;
		this.qrUpiId = qrUpiId;
		this.qrMc = qrMc;
		this.qrMode = qrMode;
		this.qrOrgId = qrOrgId;
		this.paytmQR = paytmQR;
		this.qrSign = qrSign;
		this.isUPIPaymentOn = isUPIPaymentOn;
		this.isQRPaymentOn = isQRPaymentOn;
		this.minimumINRDeposit = minimumINRDeposit;
		this.upiSupportLink = upiSupportLink;
		this.cashfreeAppId = cashfreeAppId;
		this.cashfreeSecretKey = cashfreeSecretKey;
		this.cashfreeNotifyUrl = cashfreeNotifyUrl;
		this.isCashfreeLive = isCashfreeLive;
		this.isDepositEnabled = isDepositEnabled;
		this.depositNotes = depositNotes;
		this.depoTutLink = depoTutLink;
		this.depoTutLinkBd = depoTutLinkBd;
		this.depoTutLinkIn = depoTutLinkIn;
		this.bkupTutLink = bkupTutLink;
		this.isDepoTxnIdReq = isDepoTxnIdReq;
		this.isDepoBankNameReq = isDepoBankNameReq;
		this.isDepoBankMobileReq = isDepoBankMobileReq;
		this.isDepoTxnImgReq = isDepoTxnImgReq;
		this.isDepoTxnImgSkippable = isDepoTxnImgSkippable;
		this.rdmTutorialLinkEnglish = rdmTutorialLinkEnglish;
		this.rdmTutorialLinkHindi = rdmTutorialLinkHindi;
		this.rdmTutorialLinkBengali = rdmTutorialLinkBengali;
		this.otpApi = otpApi;
		this.otpVerificationRequired = otpVerificationRequired;
		this.invTitle = invTitle;
		this.invGstNo = invGstNo;
		this.invRegNo = invRegNo;
		this.invPhNo = invPhNo;
		this.showImgAlerts = showImgAlerts;
		this.bdtValueOfCoin = bdtValueOfCoin;
		this.inrValueOfCoin = inrValueOfCoin;
		this.usdtValueOfCoin = usdtValueOfCoin;
		this.minCoinTransForBdt = minCoinTransForBdt;
		this.minCoinTransForInr = minCoinTransForInr;
		this.minCoinTransForUsdt = minCoinTransForUsdt;
	}

	/**
	 * Getters return the stored text unchanged, or null if the key was absent, and they are sorted
	 * by name rather than in declaration order.
	 */
	public String getBdtValueOfCoin() {
		return bdtValueOfCoin;
	}

	public String getBkupTutLink() {
		return bkupTutLink;
	}

	public String getCashfreeAppId() {
		return cashfreeAppId;
	}

	public String getCashfreeNotifyUrl() {
		return cashfreeNotifyUrl;
	}

	public String getCashfreeSecretKey() {
		return cashfreeSecretKey;
	}

	public String getDepoTerms() {
		return depoTerms;
	}

	public String getDepoTutLink() {
		return depoTutLink;
	}

	public String getDepoTutLinkBd() {
		return depoTutLinkBd;
	}

	public String getDepoTutLinkIn() {
		return depoTutLinkIn;
	}

	public String getDepositNotes() {
		return depositNotes;
	}

	public String getInrValueOfCoin() {
		return inrValueOfCoin;
	}

	public String getInvGstNo() {
		return invGstNo;
	}

	public String getInvPhNo() {
		return invPhNo;
	}

	public String getInvRegNo() {
		return invRegNo;
	}

	public String getInvTitle() {
		return invTitle;
	}

	/**
	 * Returns the flag as text; a caller must test it against the exact value the server uses,
	 * because "true" and "1" are different Strings.
	 */
	public String getIsCashfreeLive() {
		return isCashfreeLive;
	}

	public String getIsDepoBankMobileReq() {
		return isDepoBankMobileReq;
	}

	public String getIsDepoBankNameReq() {
		return isDepoBankNameReq;
	}

	public String getIsDepoTxnIdReq() {
		return isDepoTxnIdReq;
	}

	public String getIsDepoTxnImgReq() {
		return isDepoTxnImgReq;
	}

	public String getIsDepoTxnImgSkippable() {
		return isDepoTxnImgSkippable;
	}

	/**
	 * The deposit flag is returned unparsed, so a null result has to be handled separately from
	 * any "off" value.
	 */
	public String getIsDepositEnabled() {
		return isDepositEnabled;
	}

	public String getIsQRPaymentOn() {
		return isQRPaymentOn;
	}

	public String getIsUPIPaymentOn() {
		return isUPIPaymentOn;
	}

	public String getMessengerLink() {
		return messengerLink;
	}

	public String getMinCoinTransForBdt() {
		return minCoinTransForBdt;
	}

	public String getMinCoinTransForInr() {
		return minCoinTransForInr;
	}

	public String getMinCoinTransForUsdt() {
		return minCoinTransForUsdt;
	}

	/**
	 * Returned unparsed; for example, a value of "100" must be converted to a number before a user
	 * amount of 150 can be compared with it.
	 */
	public String getMinimumINRDeposit() {
		return minimumINRDeposit;
	}

	public String getOtpApi() {
		return otpApi;
	}

	/**
	 * Returned as received; treating null as not required or as required is up to the caller.
	 */
	public String getOtpVerificationRequired() {
		return otpVerificationRequired;
	}

	public String getPaytmQR() {
		return paytmQR;
	}

	public String getPrivacyPolicy() {
		return privacyPolicy;
	}

	public String getQrMc() {
		return qrMc;
	}

	public String getQrMode() {
		return qrMode;
	}

	public String getQrOrgId() {
		return qrOrgId;
	}

	public String getQrProfileName() {
		return qrProfileName;
	}

	public String getQrSign() {
		return qrSign;
	}

	public String getQrUpiId() {
		return qrUpiId;
	}

	public String getRdmTutorialLinkBengali() {
		return rdmTutorialLinkBengali;
	}

	public String getRdmTutorialLinkEnglish() {
		return rdmTutorialLinkEnglish;
	}

	public String getRdmTutorialLinkHindi() {
		return rdmTutorialLinkHindi;
	}

	public String getRefundPolicy() {
		return refundPolicy;
	}

	public String getShippingPolicy() {
		return shippingPolicy;
	}

	/**
	 * The alert flag is text, and a caller comparing it must use the same value the server sends.
	 */
	public String getShowImgAlerts() {
		return showImgAlerts;
	}

	public String getSupportPhone() {
		return supportPhone;
	}

	public String getTelegramLink() {
		return telegramLink;
	}

	public String getTermsNConditions() {
		return termsNConditions;
	}

	public String getUpiCaptureOn() {
		return upiCaptureOn;
	}

	public String getUpiId() {
		return upiId;
	}

	public String getUpiSupportLink() {
		return upiSupportLink;
	}

	public String getUsdtValueOfCoin() {
		return usdtValueOfCoin;
	}

	public String getWhatsAppLink() {
		return whatsAppLink;
	}

	/**
	 * Setters replace one field in place, do no validation and accept null; like the getters, they
	 * are sorted by name.
	 */
	public void setBdtValueOfCoin(String bdtValueOfCoin) {
		this.bdtValueOfCoin = bdtValueOfCoin;
	}

	public void setBkupTutLink(String bkupTutLink) {
		this.bkupTutLink = bkupTutLink;
	}

	public void setCashfreeAppId(String cashfreeAppId) {
		this.cashfreeAppId = cashfreeAppId;
	}

	public void setCashfreeNotifyUrl(String cashfreeNotifyUrl) {
		this.cashfreeNotifyUrl = cashfreeNotifyUrl;
	}

	public void setCashfreeSecretKey(String cashfreeSecretKey) {
		this.cashfreeSecretKey = cashfreeSecretKey;
	}

	public void setDepoTerms(String depoTerms) {
		this.depoTerms = depoTerms;
	}

	public void setDepoTutLink(String depoTutLink) {
		this.depoTutLink = depoTutLink;
	}

	public void setDepoTutLinkBd(String depoTutLinkBd) {
		this.depoTutLinkBd = depoTutLinkBd;
	}

	public void setDepoTutLinkIn(String depoTutLinkIn) {
		this.depoTutLinkIn = depoTutLinkIn;
	}

	public void setDepositNotes(String depositNotes) {
		this.depositNotes = depositNotes;
	}

	public void setInrValueOfCoin(String inrValueOfCoin) {
		this.inrValueOfCoin = inrValueOfCoin;
	}

	public void setInvGstNo(String invGstNo) {
		this.invGstNo = invGstNo;
	}

	public void setInvPhNo(String invPhNo) {
		this.invPhNo = invPhNo;
	}

	public void setInvRegNo(String invRegNo) {
		this.invRegNo = invRegNo;
	}

	public void setInvTitle(String invTitle) {
		this.invTitle = invTitle;
	}

	public void setIsCashfreeLive(String isCashfreeLive) {
		this.isCashfreeLive = isCashfreeLive;
	}

	public void setIsDepoBankMobileReq(String isDepoBankMobileReq) {
		this.isDepoBankMobileReq = isDepoBankMobileReq;
	}

	public void setIsDepoBankNameReq(String isDepoBankNameReq) {
		this.isDepoBankNameReq = isDepoBankNameReq;
	}

	public void setIsDepoTxnIdReq(String isDepoTxnIdReq) {
		this.isDepoTxnIdReq = isDepoTxnIdReq;
	}

	public void setIsDepoTxnImgReq(String isDepoTxnImgReq) {
		this.isDepoTxnImgReq = isDepoTxnImgReq;
	}

	public void setIsDepoTxnImgSkippable(String isDepoTxnImgSkippable) {
		this.isDepoTxnImgSkippable = isDepoTxnImgSkippable;
	}

	/**
	 * A setter changes only this object; nothing in the class notifies other holders of the same
	 * instance.
	 */
	public void setIsDepositEnabled(String isDepositEnabled) {
		this.isDepositEnabled = isDepositEnabled;
	}

	public void setIsQRPaymentOn(String isQRPaymentOn) {
		this.isQRPaymentOn = isQRPaymentOn;
	}

	public void setIsUPIPaymentOn(String isUPIPaymentOn) {
		this.isUPIPaymentOn = isUPIPaymentOn;
	}

	public void setMessengerLink(String messengerLink) {
		this.messengerLink = messengerLink;
	}

	public void setMinCoinTransForBdt(String minCoinTransForBdt) {
		this.minCoinTransForBdt = minCoinTransForBdt;
	}

	public void setMinCoinTransForInr(String minCoinTransForInr) {
		this.minCoinTransForInr = minCoinTransForInr;
	}

	public void setMinCoinTransForUsdt(String minCoinTransForUsdt) {
		this.minCoinTransForUsdt = minCoinTransForUsdt;
	}

	/**
	 * Any text is accepted, including non-numeric values, which only fail later in code that
	 * parses the amount.
	 */
	public void setMinimumINRDeposit(String minimumINRDeposit) {
		this.minimumINRDeposit = minimumINRDeposit;
	}

	public void setOtpApi(String otpApi) {
		this.otpApi = otpApi;
	}

	public void setOtpVerificationRequired(String otpVerificationRequired) {
		this.otpVerificationRequired = otpVerificationRequired;
	}

	public void setPaytmQR(String paytmQR) {
		this.paytmQR = paytmQR;
	}

	public void setPrivacyPolicy(String privacyPolicy) {
		this.privacyPolicy = privacyPolicy;
	}

	public void setQrMc(String qrMc) {
		this.qrMc = qrMc;
	}

	public void setQrMode(String qrMode) {
		this.qrMode = qrMode;
	}

	public void setQrOrgId(String qrOrgId) {
		this.qrOrgId = qrOrgId;
	}

	public void setQrProfileName(String qrProfileName) {
		this.qrProfileName = qrProfileName;
	}

	public void setQrSign(String qrSign) {
		this.qrSign = qrSign;
	}

	public void setQrUpiId(String qrUpiId) {
		this.qrUpiId = qrUpiId;
	}

	public void setRdmTutorialLinkBengali(String rdmTutorialLinkBengali) {
		this.rdmTutorialLinkBengali = rdmTutorialLinkBengali;
	}

	public void setRdmTutorialLinkEnglish(String rdmTutorialLinkEnglish) {
		this.rdmTutorialLinkEnglish = rdmTutorialLinkEnglish;
	}

	public void setRdmTutorialLinkHindi(String rdmTutorialLinkHindi) {
		this.rdmTutorialLinkHindi = rdmTutorialLinkHindi;
	}

	public void setRefundPolicy(String refundPolicy) {
		this.refundPolicy = refundPolicy;
	}

	public void setShippingPolicy(String shippingPolicy) {
		this.shippingPolicy = shippingPolicy;
	}

	public void setShowImgAlerts(String showImgAlerts) {
		this.showImgAlerts = showImgAlerts;
	}

	public void setSupportPhone(String supportPhone) {
		this.supportPhone = supportPhone;
	}

	public void setTelegramLink(String telegramLink) {
		this.telegramLink = telegramLink;
	}

	public void setTermsNConditions(String termsNConditions) {
		this.termsNConditions = termsNConditions;
	}

	public void setUpiCaptureOn(String upiCaptureOn) {
		this.upiCaptureOn = upiCaptureOn;
	}

	public void setUpiId(String upiId) {
		this.upiId = upiId;
	}

	public void setUpiSupportLink(String upiSupportLink) {
		this.upiSupportLink = upiSupportLink;
	}

	/**
	 * The rate is stored as given; for example, setting "0.5" and later converting 10 coins gives
	 * 5 only after a caller parses it.
	 */
	public void setUsdtValueOfCoin(String usdtValueOfCoin) {
		this.usdtValueOfCoin = usdtValueOfCoin;
	}

	public void setWhatsAppLink(String whatsAppLink) {
		this.whatsAppLink = whatsAppLink;
	}
}
