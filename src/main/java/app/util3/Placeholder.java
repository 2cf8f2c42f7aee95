package app.util3;

/**
 * 占位
 *
 */
public class Placeholder {
}
