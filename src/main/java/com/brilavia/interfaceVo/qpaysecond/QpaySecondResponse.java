package com.brilavia.interfaceVo.qpaysecond;

import com.brilavia.BaseResponse;

/**
 * 快捷支付（已绑卡）应答
 */
public class QpaySecondResponse extends BaseResponse {
}
