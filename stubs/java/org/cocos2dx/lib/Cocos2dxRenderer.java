/*
 * Stand-in for the cocos2d-x engine's renderer: the project only creates one and hands it to the
 * GL view. Nothing is drawn.
 */
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
}
