package com.brilavia.interfaceVo.qpayfirst;

import com.brilavia.BaseResponse;

/**
 * 快捷支付（首次）应答
 */
public class QpayFirstResponse extends BaseResponse {
}
