package com.mitador.locas.pop;

/**
 * Popup type for cancelling an attention. The code only declares a field of this type
 * (BlacklistPop.cancelAttPop, always null) and never creates or calls one, so it has no members.
 */
public class CancelAttPop {
}
