/*
 * Publishes ILicenseMenus as a named, session-scoped bean without adding any members.
 */
package obvatia.scan.controller;

import obvatia.bl.applicationaccess.webX.ILicenseMenus;

import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Named;

@Named
@SessionScoped
public class LicenseMenus implements ILicenseMenus {}
