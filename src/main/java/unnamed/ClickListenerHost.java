package unnamed;

/**
 * The host whose click listener EmptyClickListener is; nothing of it is used.
 */
class ClickListenerHost {
}
