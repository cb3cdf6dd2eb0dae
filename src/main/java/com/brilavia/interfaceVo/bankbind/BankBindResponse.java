package com.brilavia.interfaceVo.bankbind;

import com.brilavia.BaseResponse;

/**
 * 银行卡绑定应答
 */
public class BankBindResponse extends BaseResponse {
}
