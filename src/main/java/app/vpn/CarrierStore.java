package app.vpn;

/**
 * The store of carriers the VPN layer is given; no caller asks it for anything.
 */
public class CarrierStore {
}
