/*
 * Stand-in for the ad SDK's AdRequest: an ad service can't be had here. It carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
