/*
 * A member account held as a ResponseBase element named EcashUser, whose properties are string
 * attributes keyed by name. Each getter reads one attribute, and each setter writes one through
 * addAttribute and returns this. Setters can therefore be chained, e.g. new
 * EcashUser().setEmail(e).setPwd(p). The constructor seeds four account flags, and some getters
 * share or rename keys.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class EcashUser extends ResponseBase implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A new user starts with accountNonExpired, accountNonLocked, credentialsNonExpired and
     * enabled all set to the string "false". An object built here reports these four as "false"
     * unless the attributes are written again.
     */
    public EcashUser() {
        super("EcashUser");
        addAttribute("accountNonExpired", "false");
        addAttribute("accountNonLocked", "false");
        addAttribute("credentialsNonExpired", "false");
        addAttribute("enabled", "false");
    }


    // isAcceptEmail # #成功与否（true, false）
    public String getIsAcceptEmail() {
        return getAttribute("isAcceptEmail");

    }

    public EcashUser setIsAcceptEmail(String value) {
        addAttribute("isAcceptEmail", value);
        return this;
    }

    public String getAge() {
        return getAttribute("age");

    }

    /**
     * Age is kept as a string like every other attribute, so callers must parse it themselves.
     */
    public EcashUser setAge(String value) {
        addAttribute("age", value);
        return this;
    }

    public String getAreaCode() {
        return getAttribute("areaCode");

    }

    public EcashUser setAreaCode(String value) {
        addAttribute("areaCode", value);
        return this;
    }

    public String getCountry() {
        return getAttribute("country");

    }

    public EcashUser setCountry(String value) {
        addAttribute("country", value);
        return this;
    }

    public String getCurrency() {
        return getAttribute("currency");

    }

    public EcashUser setCurrency(String value) {
        addAttribute("currency", value);
        return this;
    }

    public String getEmail() {
        return getAttribute("email");

    }

    public EcashUser setEmail(String value) {
        addAttribute("email", value);
        return this;
    }

    public String getFirstname() {
        return getAttribute("firstname");

    }

    public EcashUser setFirstname(String value) {
        addAttribute("firstname", value);
        return this;
    }

    public String getIp() {
        return getAttribute("ip");

    }

    public EcashUser setIp(String value) {
        addAttribute("ip", value);
        return this;
    }

    public String getLastname() {
        return getAttribute("lastname");

    }

    public EcashUser setLastname(String value) {
        addAttribute("lastname", value);
        return this;
    }

    public String getNickName() {
        return getAttribute("nickName");

    }

    public EcashUser setNickName(String value) {
        addAttribute("nickName", value);
        return this;
    }

    /**
     * The password is held as an ordinary attribute next to the other fields, under the key pwd.
     */
    public String getPwd() {
        return getAttribute("pwd");
    }

    public EcashUser setPwd(String value) {
        addAttribute("pwd", value);
        return this;
    }


    public String getOldPwd() {
        return getAttribute("oldPwd");
    }

    /**
     * oldPwd and pwd are separate keys, so both can be set on the same object.
     */
    public EcashUser setOldPwd(String value) {
        addAttribute("oldPwd", value);
        return this;
    }


    public String getRefmem() {
        return getAttribute("refmem");

    }

    public EcashUser setRefmem(String value) {
        addAttribute("refmem", value);
        return this;
    }

    public String getRegfrm() {
        return getAttribute("regfrm");

    }

    public EcashUser setRegfrm(String value) {
        addAttribute("regfrm", value);
        return this;
    }

    public String getTelno() {
        return getAttribute("telno");

    }

    /**
     * Same as getTelno: both read the telno key, and setTelno is the only setter for it.
     */
    public String getPhone() {
        return getAttribute("telno");

    }

    public EcashUser setTelno(String value) {
        addAttribute("telno", value);
        return this;
    }

    public String getTitle() {
        return getAttribute("title");

    }

    public EcashUser setTitle(String value) {
        addAttribute("title", value);
        return this;
    }


    public String getMemberNo() {
        return getAttribute("memberNo");

    }

    public EcashUser setMemberNo(String value) {
        addAttribute("memberNo", value);
        return this;
    }

    public String getStatus() {
        return getAttribute("status");

    }

    public EcashUser setStatus(String value) {
        addAttribute("status", value);
        return this;
    }


    public String getOpenId() {
        return getAttribute("openId");

    }

    public EcashUser setOpenId(String value) {
        addAttribute("openId", value);
        return this;
    }
    /**
     * The key is spelled loginByotherApp exactly, and a name differing in case would be a
     * different attribute.
     */
    public String getLoginByotherApp() {
        return getAttribute("loginByotherApp");

    }

    public EcashUser setLoginByotherApp(String value) {
        addAttribute("loginByotherApp", value);
        return this;
    }
    /**
     * Reads the key encryptPwd, not encryptPassword. This attribute and encryptKey have no setters
     * in this class, so they can be filled only through the inherited attribute methods.
     */
    public String getEncryptPassword() {
        return getAttribute("encryptPwd");
    }

    public String getEncryptKey() {
        return getAttribute("encryptKey");
    }
}
