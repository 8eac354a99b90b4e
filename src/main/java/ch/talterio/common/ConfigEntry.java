package ch.talterio.common;

/**
 * An entry of the import configuration (AppConfig).
 */
public class ConfigEntry {
}
