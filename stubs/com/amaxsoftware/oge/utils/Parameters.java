// Stand-in for the engine's drawer parameters; the stand-in's configuration gives none.
package com.amaxsoftware.oge.utils;

public class Parameters {
}
