package app.stub;

/**
 * A row of the peers-share / coupon-contact lists, whose fields the app never reads.
 */
public class EmptyMarker {
}
