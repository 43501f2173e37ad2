package app.model

/** The address sent for checking was accepted. */
class CityList
